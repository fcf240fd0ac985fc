#!/usr/bin/env python3
"""Stand-in for the app's servers, which can't be had here.

It stands in for: the trip and account backend (login, register, user, profile photo, password
reset, Garmin/Strava links, trips, trip photos, the delete-request host and the file-upload hosts),
the ski resort, bike park and paddle spot catalogues, the weather forecast, the elevation lookup,
the map-source list and the app recommendations ("more apps").

It answers the paths those clients call, whatever host they name: the app sends them here when the
system property tracker.api.base_url holds this server's address (BackendUrl in corenetwork).
Users and trips it is sent are kept in memory while it runs; catalogues, weather, elevation, map
sources and recommendations come from the JSON files in stubs/data/.

Start:  python3 stubs/server.py --port 8099     (--port 0 picks a free port)
The first line it prints is "stub server listening on http://localhost:<port>/".
"""
import argparse
import base64
import email.parser
import email.policy
import json
import os
import re
import sys
import threading
import uuid
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlparse

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


class Store:
    """What the server has been sent: users by email, tokens, trips and uploaded files."""

    def __init__(self):
        self.lock = threading.Lock()
        self.users = {}       # email -> user record
        self.tokens = {}      # token -> email
        self.trips = {}       # email -> {trip id -> trip}
        self.files = {}       # name -> bytes
        self.next_user_id = 1

    def new_token(self, email):
        token = uuid.uuid4().hex
        self.tokens[token] = email
        return token

    def add_user(self, email, password, name="", surname=None):
        user = {"id": self.next_user_id, "name": name, "surname": surname, "email": email,
                "gender": None, "birth_date": None, "photoUrl": None, "height": None,
                "weight": None, "password": password, "strava_user_id": None,
                "garmin_user_id": None}
        self.next_user_id += 1
        self.users[email] = user
        self.trips[email] = {}
        return user


STORE = Store()
USER_FIELDS = ("id", "name", "surname", "email", "gender", "birth_date", "photoUrl", "height", "weight")
SUMMARY_DROP = ("trip_points", "boat_logs", "segments", "quick_trips", "waypoints", "pauses",
                "trip_point_intertimes", "weather_conditions")


def public_user(user):
    return {key: user.get(key) for key in USER_FIELDS}


def api_error(code, message):
    return {"code": code, "description": message, "message": message}


def multipart(content_type, body):
    """Parts of a multipart/form-data body as {name: (filename, bytes)}."""
    # A bare boundary such as the upload's "boundary=*****" reads as none to the mail parser: quote it.
    content_type = re.sub(r'boundary=([^";]+)', r'boundary="\1"', content_type)
    message = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
        b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + body)
    parts = {}
    for part in message.iter_parts():
        name = part.get_param("name", header="content-disposition")
        parts[name] = (part.get_filename(), part.get_payload(decode=True) or b"")
    return parts


def page(items, query, base_url):
    """Django-style page {next, results} of items; page and page_size come from the query."""
    size = int(query.get("page_size", ["50"])[0])
    number = int(query.get("page", ["1"])[0])
    start = (number - 1) * size
    next_url = None
    if start + size < len(items):
        next_query = {key: values[0] for key, values in query.items()}
        next_query["page"] = str(number + 1)
        next_url = base_url + "?" + urlencode(next_query)
    return {"next": next_url, "results": items[start:start + size]}


def weather(latitude, longitude):
    """A forecast for the place asked about: the data file's hourly samples, stamped from now."""
    feed = load("weather.json")
    now = datetime.now(timezone.utc).replace(minute=0, second=0, microsecond=0)
    series = []
    for hours, sample in enumerate(feed["hourly"]):
        series.append({"time": (now + timedelta(hours=hours)).strftime("%Y-%m-%dT%H:%M:%SZ"),
                       "data": sample})
    return {"type": "Feature",
            "geometry": {"type": "Point", "coordinates": [longitude, latitude]},
            "properties": {"timeseries": series}}


def elevation(locations):
    """Elevation of each "lat,lon" asked about: the nearest point of the data file."""
    points = load("elevation.json")
    results = []
    for location in locations.split("|"):
        latitude, longitude = (float(value) for value in location.split(","))
        nearest = min(points, key=lambda p: (p["latitude"] - latitude) ** 2 + (p["longitude"] - longitude) ** 2)
        results.append({"latitude": latitude, "longitude": longitude, "elevation": nearest["elevation"]})
    return {"results": results}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("stub %s\n" % (fmt % args))

    # --- plumbing -------------------------------------------------------------------------
    def send(self, status, payload=None, content_type="application/json"):
        body = b"" if payload is None else (
            payload if isinstance(payload, bytes) else json.dumps(payload).encode())
        self.send_response(status)
        if payload is not None:
            self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def json_body(self):
        raw = self.body()
        return json.loads(raw) if raw else {}

    def base(self):
        return "http://%s" % (self.headers.get("Host") or "localhost:%d" % self.server.server_port)

    def current_user(self):
        header = self.headers.get("Authorization") or ""
        token = header[len("Bearer "):] if header.startswith("Bearer ") else None
        email = STORE.tokens.get(token)
        return STORE.users.get(email) if email else None

    def do_GET(self):
        self.route("GET")

    def do_POST(self):
        self.route("POST")

    def do_PUT(self):
        self.route("PUT")

    def do_PATCH(self):
        self.route("PATCH")

    def do_DELETE(self):
        self.route("DELETE")

    def route(self, method):
        url = urlparse(self.path)
        path, query = url.path, parse_qs(url.query)
        try:
            with STORE.lock:
                for pattern, methods, handler in ROUTES:
                    match = re.fullmatch(pattern, path)
                    if match and method in methods:
                        return handler(self, method, query, *match.groups())
            self.send(404, api_error(404, "no route for %s %s" % (method, path)))
        except (ValueError, KeyError, TypeError) as error:
            self.send(400, api_error(400, "bad request: %s" % error))

    # --- account --------------------------------------------------------------------------
    def login(self, method, query):
        data = self.json_body()
        email = data.get("email") or data.get("username")
        user = STORE.users.get(email)
        if user is None or user["password"] != data.get("password"):
            return self.send(401, api_error(401, "Unable to log in with provided credentials."))
        self.send(200, {"token": STORE.new_token(email)})

    def social_login(self, method, query, provider):
        token = self.json_body()["token"]
        email = "%s-%s@users.stub" % (provider, token[:16])
        if email not in STORE.users:
            STORE.add_user(email, None, provider)
        self.send(200, {"token": STORE.new_token(email)})

    def register(self, method, query):
        data = self.json_body()
        if data.get("email") in STORE.users:
            return self.send(400, api_error(400, "A user with that email already exists."))
        if not data.get("email") or data.get("password") != data.get("c_password"):
            return self.send(400, api_error(400, "Email and matching passwords are required."))
        STORE.add_user(data["email"], data["password"], data.get("name") or "", data.get("surname"))
        self.send(201, {"token": STORE.new_token(data["email"])})

    def reset_password(self, method, query):
        self.send(200 if query.get("email", [""])[0] in STORE.users else 404)

    def account(self, method, query):
        user = self.current_user()
        if user is None:
            return self.send(401, api_error(401, "Authentication credentials were not provided."))
        if method == "PATCH":
            changes = self.json_body()
            for key in USER_FIELDS:
                if key != "id" and changes.get(key) is not None:
                    user[key] = changes[key]
        self.send(200, public_user(user))

    def profile_photo(self, method, query):
        user = self.current_user()
        if user is None:
            return self.send(401, api_error(401, "Authentication credentials were not provided."))
        filename, content = multipart(self.headers["Content-Type"], self.body())["image"]
        name = "%s-%s" % (uuid.uuid4().hex[:8], filename or "photo.jpg")
        STORE.files[name] = content
        user["photoUrl"] = "%s/media/%s" % (self.base(), name)
        self.send(200, public_user(user))

    def service_link(self, method, query, service, action, app):
        user = self.current_user()
        if user is None:
            return self.send(401, api_error(401, "Authentication credentials were not provided."))
        key = "%s_user_id" % service
        if action == "generate_callback_url":
            # The stand-in links the account at once; the URL is where the browser would go.
            user[key] = "%s-%d" % (service, user["id"])
            return self.send(200, {"callback": "%s/%s/authorize/%s?user=%d" % (self.base(), service, app, user["id"])})
        if method == "DELETE":
            user[key] = None
            return self.send(204)
        self.send(200, {key: user[key]})

    def delete_request(self, method, query):
        data = self.json_body()
        email = STORE.tokens.get(data.get("token"))
        self.send(201, {"app": data.get("app"), "email": email})

    # --- trips ----------------------------------------------------------------------------
    def user_trips(self):
        user = self.current_user()
        if user is None:
            self.send(401, api_error(401, "Authentication credentials were not provided."))
            return None
        return STORE.trips[user["email"]]

    def trip_add(self, method, query):
        trips = self.user_trips()
        if trips is None:
            return
        trip = self.json_body()
        trips[str(trip["id"])] = trip
        self.send(200, trip)

    def trip(self, method, query, trip_id):
        trips = self.user_trips()
        if trips is None:
            return
        if trip_id not in trips:
            return self.send(404, api_error(404, "Not found."))
        if method == "DELETE":
            del trips[trip_id]
            return self.send(204)
        if method == "PATCH":
            trips[trip_id].update(self.json_body())
        self.send(200, trips[trip_id])

    def trip_summaries(self, method, query):
        trips = self.user_trips()
        if trips is None:
            return
        app = query.get("application_type", [None])[0]
        activity = query.get("activity_type", [None])[0]
        summaries = [{key: value for key, value in trip.items() if key not in SUMMARY_DROP}
                     for trip in trips.values()
                     if (app is None or trip.get("application_type") == app)
                     and (activity is None or trip.get("activity_type") == activity)]
        if "page" in query or "page_limit" in query:
            size = int(query.get("page_limit", ["20"])[0])
            start = (int(query.get("page", ["1"])[0]) - 1) * size
            summaries = summaries[start:start + size]
        self.send(200, summaries)

    def trip_image(self, method, query):
        trips = self.user_trips()
        if trips is None:
            return
        parts = multipart(self.headers["Content-Type"], self.body())
        filename, content = parts["image"]
        photo_id = parts["photo_id"][1].decode()
        trip_id = parts["trip_id"][1].decode()
        point_id = int(parts["trip_point_id"][1].decode())
        if trip_id not in trips:
            return self.send(404, api_error(404, "Not found."))
        name = "%s-%s" % (photo_id, filename or "photo.jpg")
        STORE.files[name] = content
        photo = {"photo_id": photo_id, "trip_id": trip_id, "trip_point_id": point_id,
                 "image": "%s/media/%s" % (self.base(), name)}
        for point in trips[trip_id].get("trip_points") or []:
            if point.get("id") == point_id:
                point["images"] = [p for p in point.get("images") or [] if p.get("photo_id") != photo_id] + [photo]
        self.send(200, trips[trip_id])

    def upload(self, method, query):
        filename, content = multipart(self.headers["Content-Type"], self.body())["file"]
        name = filename or uuid.uuid4().hex + ".txt"
        STORE.files[name] = content
        self.send(201, {"file": "%s/media/%s" % (self.base(), name)})

    def media(self, method, query, name):
        if name not in STORE.files:
            return self.send(404, api_error(404, "Not found."))
        self.send(200, STORE.files[name], "application/octet-stream")

    # --- catalogues and services ----------------------------------------------------------
    def ski_resorts(self, method, query):
        resorts = load("ski_resorts.json")
        if "search" in query:
            # A search answers the bare list of matching resorts.
            term = query["search"][0].lower()
            return self.send(200, [r for r in resorts if term in (r.get("name") or "").lower()])
        self.send(200, page(resorts, query, self.base() + "/skiResorts/"))

    def bike_parks(self, method, query):
        self.send(200, page(load("park_resorts.json"), query, self.base() + "/api/bike_park"))

    def paddle_spots(self, method, query):
        self.send(200, page(load("paddle_spots.json"), query, self.base() + "/api/paddle"))

    def map_sources(self, method, query):
        self.send(200, load("map_sources.json"))

    def map_tile(self, method, query, zoom, x, y):
        # Every tile of the map sources is the same small grey square; a region download stores them.
        self.send(200, TILE_PNG, "image/png")

    def elevation_lookup(self, method, query):
        self.send(200, elevation(query["locations"][0]))

    def forecast(self, method, query):
        self.send(200, weather(float(query["lat"][0]), float(query["lon"][0])))

    def recommendations(self, method, query, app_id):
        self.send(200, [app for app in load("apps.json") if app.get("domain") != app_id])

    def root(self, method, query):
        self.send(200, {"detail": "stub server"})


# A 1x1 grey PNG: the tile the map sources answer.
TILE_PNG = base64.b64decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==")


ROUTES = [
    (r"/", ("GET", "HEAD"), Handler.root),
    (r"/api/login/regular/?", ("POST",), Handler.login),
    (r"/accounts/login/(facebook|google)/?", ("POST",), Handler.social_login),
    (r"/api/register/regular/?", ("POST",), Handler.register),
    (r"/api/user/password/request_reset/?", ("GET",), Handler.reset_password),
    (r"/accounts/user/?", ("GET", "PATCH"), Handler.account),
    (r"/api/profile/photo/upload/?", ("POST",), Handler.profile_photo),
    (r"/api/(strava|garmin)/(generate_callback_url|user)/([^/]+)/?", ("GET", "POST", "DELETE"), Handler.service_link),
    (r"/api/delete-request/?", ("POST",), Handler.delete_request),
    (r"/api/trip/create_or_replace/?", ("PUT",), Handler.trip_add),
    (r"/api/trip/([^/]+)/?", ("GET", "PATCH", "DELETE"), Handler.trip),
    (r"/api/tripSummary/?", ("GET",), Handler.trip_summaries),
    (r"/api/image/?", ("POST",), Handler.trip_image),
    (r"/api/upload/?", ("POST",), Handler.upload),
    (r"/media/(.+)", ("GET",), Handler.media),
    (r"/skiResorts/?", ("GET",), Handler.ski_resorts),
    (r"/api/bike_park/?", ("GET",), Handler.bike_parks),
    (r"/api/paddle/?", ("GET",), Handler.paddle_spots),
    (r"/map-source/?", ("GET",), Handler.map_sources),
    (r"/osm/(\d+)/(\d+)/(\d+)\.png", ("GET",), Handler.map_tile),
    # osmdroid's default tiles (the maps that name no map source), their path on the OpenStreetMap tile servers
    (r"/(\d+)/(\d+)/(\d+)\.png", ("GET",), Handler.map_tile),
    (r"/api/v1/lookup/?", ("GET",), Handler.elevation_lookup),
    (r"/weatherapi/locationforecast/2\.0/complete/?", ("GET",), Handler.forecast),
    (r"/api/recommend/android/([^/]+)/?", ("GET",), Handler.recommendations),
]


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8099, help="port to listen on (0: any free port)")
    args = parser.parse_args()
    server = ThreadingHTTPServer(("localhost", args.port), Handler)
    server.daemon_threads = True
    print("stub server listening on http://localhost:%d/" % server.server_port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
