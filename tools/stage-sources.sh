#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase initialize): copies the sources that are in the build,
# the paths listed in sources.txt (relative to src/main/java, '#' starts a comment), into
# target/staged-src, the source root that kotlinc and javac compile. The list grows as parts
# of the first commit come to compile; what it does not name waits outside the build.
set -euo pipefail
BASE=${1:?project basedir}
OUT=${2:?build directory}
rm -rf "$OUT/staged-src" && mkdir -p "$OUT/staged-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/sources.txt" | grep . \
  | tar -C "$BASE/src/main/java" -cf - -T - | tar -C "$OUT/staged-src" -xf -
echo "stage-sources: $(find "$OUT/staged-src" -type f | wc -l) files of sources.txt in the build"
