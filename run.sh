#!/usr/bin/env bash
# Starts GsxMonitor in its applet host: the built jar, web/ (JNLP, art, sound) and stubs/ (the
# stand-in data files of the monitoring server) are put into one folder, served on 127.0.0.1, and
# the JNLP is opened from there with IcedTea-Web. Build first: mvn -B package (or verify).
# Setting: GSX_PORT, the web server's port (default 8000).
set -euo pipefail
cd "$(dirname "$0")"
port="${GSX_PORT:-8000}"
site="target/site-root"
[ -f target/GsxMonitor.jar ] || { echo "target/GsxMonitor.jar is missing: build first (mvn -B package)" >&2; exit 1; }
rm -rf "$site" && mkdir -p "$site"
cp target/GsxMonitor.jar web/* stubs/* "$site"/
sed -i "s#codebase=\"[^\"]*\"#codebase=\"http://127.0.0.1:$port/\"#" "$site/GsxMonitor.jnlp"
python3 -m http.server --bind 127.0.0.1 --directory "$site" "$port" >/dev/null 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
sleep 1
javaws -Xnofork -Xtrustall "http://127.0.0.1:$port/GsxMonitor.jnlp"
