#!/usr/bin/env bash
# Starts the app under Robolectric with the stub server: bash stubs/run/run.sh [actions...] (see LaunchApp).
set -euo pipefail; cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native -Djdk.net.hosts.file=stubs/run/hosts \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" "${RUN_MAIN:-stubs.run.LaunchApp}" "$@"
