/*
 * Holds the address every request posts to. It is not final, and the tests overwrite it with their
 * local server's address.
 */
package com.qualavio.helper;

public class Constatnt {
    public static String Base_Url = "http://localhost:8080/api.php";
}
