#!/usr/bin/env bash
# Runs the image client's cartoon, enhancePhoto and hairStyle on an image file: bash stubs/run/volc.sh IMAGE [OUTDIR] (see VolcRun).
set -euo pipefail
: "${1:?usage: bash stubs/run/volc.sh IMAGE [OUTDIR]}"
RUN_MAIN=stubs.run.VolcRun exec bash "$(dirname "$0")/run.sh" "$(realpath -m "$1")" "$(realpath -m "${2:-target/volc}")"
