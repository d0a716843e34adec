# Stand-in for the app's server (Constatnt.Base_Url): answers the app's form POSTs (login,
# daily_checkin, my_contests); users kept in memory. Usage: server.py [port, 0: any free]
import datetime, json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

USERS = {"asha": {"password": "asha123", "fullname": "Asha Verma", "points": 12500},
         "ravi": {"password": "ravi123", "fullname": "Ravi Kumar", "points": 60000}}
CONTESTS = [(1, "Mega Draw", "MD-101", "asha", "2026-12-20", "500"),
            (2, "Daily Draw", "DD-202", "asha", "2026-12-17", "50"),
            (3, "Lucky Spin Draw", "LS-303", "ravi", "2026-12-18", "100")]
checked_in = {}


def answer(f):
    name = f.get("username")
    user = USERS.get(name)
    if "login" in f:
        if not user or user["password"] != f.get("password"):
            return {"error": "true", "message": "Invalid username or password"}
        return {"error": "false", "message": "", "username": name, "fullname": user["fullname"],
                "points": user["points"]}
    if not user:
        return {"error": "true", "message": "User not found"}
    if "daily_checkin" in f:
        if checked_in.get(name) == datetime.date.today():
            return {"error": "true", "message": "Daily check-in bonus already taken today"}
        checked_in[name] = datetime.date.today()
        user["points"] += int(f["points"])
        return {"error": "false", "message": "Daily check-in bonus of %s points added" % f["points"]}
    keys = ("id", "game_name", "game_id_name", "username", "game_result_date", "game_prize")
    data = [dict(zip(keys, c), game_email=name + "@example.com", game_win_status="Pending")
            for c in CONTESTS if c[3] == name]
    return {"error": "false", "message": "", "data": data}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers["Content-Length"])).decode())
        body = json.dumps(answer({k: v[0] for k, v in form.items()})).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


server = HTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
print("Serving on http://localhost:%d/api.php" % server.server_port, flush=True)
server.serve_forever()
