#!/usr/bin/env bash
# Starts the program: the backend stand-in on a free port of 127.0.0.1, then the app from its
# launcher activity in Robolectric against it (src/test/.../StartApp), which prints the main
# screen's user id and balance. The stand-in is stopped when the launcher ends (or on Ctrl-C).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=compile
rm -f target/backend.url
java -cp "target/classes:$(cat target/classpath.txt)" com.tellevio.backend.BackendServer 0 > target/backend.url &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
until [ -s target/backend.url ]; do sleep 0.2; done
url=$(head -n 1 target/backend.url)
echo "backend stand-in: $url"
mvn -q -B surefire:test -Dtest=StartApp -Dtellevio.host="$url" -Dtellevio.s2s.host="$url"
