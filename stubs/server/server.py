#!/usr/bin/env python3
"""Stand-in for the app's servers (hosts under .example), which can't be had here.

A small HTTP proxy on 127.0.0.1: plain http arrives as absolute-URI requests, https as
CONNECT host:443, which it answers 200 and then serves inside the tunnel over TLS with a
certificate it makes for the app's host names. Every answer comes from the files in the data
folder (argument 1, default data/ beside this file), read again on each request.

Prints one line "PORT TRUSTSTORE" when ready (a PKCS12 trust store, password changeit, that
holds the certificate) and exits when its standard input closes.
"""
import base64
import http.server
import json
import os
import re
import shutil
import ssl
import subprocess
import sys
import tempfile
import threading
from urllib.parse import parse_qs, unquote, urlsplit

HOSTS = ["server.example", "www.pages.example", "www.ads.example",
         "shop.example", "www.shop.example", "www.publisher.example"]
DATA = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "data"))
PAGE_IMAGE = re.compile(r"/taleem/draw/TaleemUlQuranUrdu/taleem \((\d+)\)\.jpg")


def read(name):
    with open(os.path.join(DATA, name), "rb") as f:
        return f.read()


def ad():
    data = json.loads(read("ad.json"))
    data["image"] = base64.b64encode(read(data.pop("image_file"))).decode("ascii")
    return json.dumps({"status": "success", "data": data}).encode()


# path -> (query parameters it needs, content type, what answers it)
ROUTES = {
    "/order/app_api.php": ({"check_update": "1", "appid": "3"}, "application/json", lambda: read("app_version.json")),
    "/taleem/draw/content_api.php": ({"getTajQuranItemData": "1", "itemid": "1388"}, "application/json", lambda: read("ayat.json")),
    "/taleem/quran_data.php": ({"get_quran_app_data": "1"}, "application/json", lambda: read("quran_data.json")),
    "/order_apis/ads.php": ({"gettherandomads": "1"}, "application/json", ad),
}


def answer(target):
    url = urlsplit(target)
    path = unquote(url.path)
    page = PAGE_IMAGE.fullmatch(path)
    if page:
        if 1 <= int(page.group(1)) <= 960:
            return 200, "image/jpeg", read("page.jpg")
        return 404, "text/plain", b"no such page"
    if path in ROUTES:
        needed, content_type, body = ROUTES[path]
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if all(query.get(k) == v for k, v in needed.items()):
            return 200, content_type, body()
    return 404, "text/plain", b"not found"


class Handler(http.server.BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def parse_request(self):
        # The app sends the page-image paths with a raw space in them.
        words = self.raw_requestline.decode("iso-8859-1").rstrip("\r\n").split(" ")
        if len(words) > 3:
            line = " ".join([words[0], "%20".join(words[1:-1]), words[-1]])
            self.raw_requestline = line.encode("iso-8859-1") + b"\r\n"
        return super().parse_request()

    def do_GET(self):
        status, content_type, body = answer(self.path)
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_CONNECT(self):
        self.send_response(200, "Connection Established")
        self.end_headers()
        self.wfile.flush()
        tls = self.server.tls.wrap_socket(self.connection, server_side=True)
        Handler(tls, self.client_address, self.server)
        self.close_connection = True

    def log_message(self, fmt, *args):
        sys.stderr.write("stub server: " + (fmt % args) + "\n")


def certificate(folder):
    cert, key, store = (os.path.join(folder, n) for n in ("cert.pem", "key.pem", "truststore.p12"))
    san = "subjectAltName=" + ",".join("DNS:" + h for h in HOSTS)
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
                    "-subj", "/CN=stub", "-addext", san, "-keyout", key, "-out", cert],
                   check=True, capture_output=True)
    keytool = shutil.which("keytool") or os.path.join(os.environ.get("JAVA_HOME", ""), "bin", "keytool")
    subprocess.run([keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cert,
                    "-keystore", store, "-storetype", "PKCS12", "-storepass", "changeit"],
                   check=True, capture_output=True)
    return cert, key, store


def main():
    folder = tempfile.mkdtemp(prefix="stub-server-")
    cert, key, store = certificate(folder)
    server = http.server.ThreadingHTTPServer(("127.0.0.1", 0), Handler)
    server.daemon_threads = True
    server.tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    server.tls.load_cert_chain(cert, key)
    threading.Thread(target=server.serve_forever, daemon=True).start()
    print(server.server_address[1], store, flush=True)
    sys.stdin.read()
    server.shutdown()
    shutil.rmtree(folder, ignore_errors=True)


if __name__ == "__main__":
    main()
