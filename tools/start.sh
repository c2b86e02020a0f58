#!/usr/bin/env bash
# The start: builds the app, starts the backend replacement (stubs/, on 127.0.0.1) and runs the
# app under Robolectric pointed at it, reading steps from standard input.
#   bash tools/start.sh < examples/guide.steps
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
cp="target/test-classes:target/classes:$(cat target/classpath.txt)"
info=target/backend.properties
rm -f "$info"
java -cp "$cp" com.brisaria.jst.backend.Backend --data stubs/backend-data.json --info "$info" &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
for _ in $(seq 100); do [ -f "$info" ] && break; sleep 0.1; done
setting() { sed -n "s/^$1=//p" "$info" | sed 's/\\\(.\)/\1/g'; }
java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr --add-opens java.base/java.io=ALL-UNNAMED \
  -Djst.api="$(setting jst.api)" -Djst.update="$(setting jst.update)" -Djst.serverKey="$(setting jst.serverKey)" -Djst.files="$(setting jst.files)" \
  -cp "$cp" com.brisaria.jst.mch.host.Launcher
