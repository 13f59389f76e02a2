"""Stand-in for the Appwrite server that the app talks to (Python 3 standard library only).

It answers the calls the app makes: the current account by its session (GET /v1/account), deleting
the current session (DELETE /v1/account/sessions/current) and listing a collection's documents with
Query.equal filters (GET /v1/databases/{db}/collections/{col}/documents). Users, with their session
secrets and status, and the documents of each collection come from a JSON data file; changes live in
memory only.

    python3 server.py DATA.json [PORT]      (PORT 0 picks a free one; the port is printed first)
"""
import json
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

STAMP = "2024-01-01T00:00:00.000+00:00"
USER_FIELDS = {"$createdAt": STAMP, "$updatedAt": STAMP, "name": "", "registration": STAMP,
               "status": True, "labels": [], "passwordUpdate": "", "email": "", "phone": "",
               "emailVerification": False, "phoneVerification": False, "mfa": False, "prefs": {},
               "targets": [], "accessedAt": STAMP}

with open(sys.argv[1]) as data_file:
    data = json.load(data_file)


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body=None):
        raw = b"" if body is None else json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def error(self, code, kind, message):
        self.reply(code, {"message": message, "code": code, "type": kind, "version": "stand-in"})

    def account(self):
        """The user of the request's session, or None once an error is sent."""
        secret = self.headers.get("X-Appwrite-Session")
        user = next((u for u in data["users"] if secret in u.get("sessions", [])), None)
        if user is None:
            self.error(401, "general_unauthorized_scope", "User (role: guests) missing scope (account)")
        elif not user.get("status", True):
            self.error(401, "user_blocked", "The current user has been blocked.")
        else:
            return user
        return None

    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        path = url.path.strip("/").split("/")
        if path == ["v1", "account"]:
            user = self.account()
            if user:
                self.reply(200, {**USER_FIELDS, **{k: v for k, v in user.items() if k != "sessions"}})
        elif len(path) == 6 and path[1::2] == ["databases", "collections", "documents"]:
            database, collection = path[2], path[4]
            queries = [json.loads(q) for q in urllib.parse.parse_qs(url.query).get("queries[]", [])]
            if any(q["method"] != "equal" for q in queries):
                self.error(400, "general_query_invalid", "Only equal queries are supported here.")
                return
            documents = [{"$id": f"{collection}-{i}", "$collectionId": collection,
                          "$databaseId": database, "$createdAt": STAMP, "$updatedAt": STAMP,
                          "$permissions": [], **d}
                         for i, d in enumerate(data["collections"].get(collection, []))
                         if all(d.get(q["attribute"]) in q["values"] for q in queries)]
            self.reply(200, {"total": len(documents), "documents": documents})
        else:
            self.error(404, "general_route_not_found", "Route not found.")

    def do_DELETE(self):
        if self.path.split("?")[0] != "/v1/account/sessions/current":
            self.error(404, "general_route_not_found", "Route not found.")
            return
        user = self.account()
        if user:
            user["sessions"].remove(self.headers.get("X-Appwrite-Session"))
            self.reply(204)

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2]) if len(sys.argv) > 2 else 0), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
