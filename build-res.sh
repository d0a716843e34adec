#!/bin/sh -e
# Unpacks the AARs' classes; aapt makes R and the resource APK.
cd target
mkdir -p gen
for aar in aar/*.aar; do unzip -qo $aar classes.jar -d jar; unzip -qo jar/classes.jar -d classes; done
unzip -qo aar/*cardview*.aar 'res/*' -d cardview
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.cardview -J gen -F app.apk -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res -S cardview/res -I /usr/share/android-framework-res/framework-res.apk
