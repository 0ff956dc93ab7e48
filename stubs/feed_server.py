#!/usr/bin/env python3
"""Stand-in for the video site's JSON-C feed API and its media hosts, which can't be had here.

python3 stubs/feed_server.py [CATALOG] [PORT]   (defaults: stubs/sample/catalog.json, 8089)

The catalog maps a channel name to its uploads. GET /feeds/api/users/<channel>/uploads answers
one page of them (max-results, 1-based start-index); GET /media/<name> serves that file from the
catalog's folder.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

CATALOG = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "sample", "catalog.json")
PORT = int(sys.argv[2]) if len(sys.argv) > 2 else 8089
MEDIA = os.path.dirname(os.path.abspath(CATALOG))
with open(CATALOG) as f:
    channels = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        parts = url.path.strip("/").split("/")
        if parts[:3] == ["feeds", "api", "users"] and parts[4:] == ["uploads"] and parts[3] in channels:
            query = parse_qs(url.query)
            start = int(query.get("start-index", ["1"])[0])
            count = int(query.get("max-results", ["25"])[0])
            uploads = channels[parts[3]]
            media = "http://%s/media/" % self.headers["Host"]
            items = [dict(upload, thumbnail={"hqDefault": media + upload["id"] + ".png"},
                          content={"5": media + upload["id"] + ".mp4"})
                     for upload in uploads[start - 1:start - 1 + count]]
            self.send(json.dumps({"data": {"totalItems": len(uploads), "items": items}}).encode(), "application/json")
        elif len(parts) == 2 and parts[0] == "media" and os.path.isfile(os.path.join(MEDIA, parts[1])):
            with open(os.path.join(MEDIA, parts[1]), "rb") as f:
                self.send(f.read(), "image/png" if parts[1].endswith(".png") else "video/mp4")
        else:
            self.send_error(404)

    def send(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
