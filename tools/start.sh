#!/usr/bin/env bash
# The start: builds the app, then runs it under Robolectric, reading steps from standard input.
#   bash tools/start.sh < examples/guide.steps
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  com.brisaria.jst.mch.host.Launcher
