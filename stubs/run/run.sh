#!/usr/bin/env bash
# Starts the app under Robolectric with the stub server: bash stubs/run/run.sh [actions...] (see LaunchApp).
set -euo pipefail; cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" stubs.run.LaunchApp "$@"
