#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase initialize): copies the sources that are in the build,
# the paths listed in sources.txt (relative to src/main/java, '#' starts a comment), into
# target/staged-src, the source root that kotlinc and javac compile. The list grows as parts
# of the first commit come to compile; what it does not name waits outside the build. The stand-ins
# in stubs/java (outside code that can't be had here) are always copied too.
set -euo pipefail
BASE=${1:?project basedir}
OUT=${2:?build directory}
LIST=${3:-$BASE/sources.txt}
rm -rf "$OUT/staged-src" && mkdir -p "$OUT/staged-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | grep . \
  | tar -C "$BASE/src/main/java" -cf - -T - | tar -C "$OUT/staged-src" -xf -
# stand-ins for outside libraries that can't be had (stubs/java) are always in the build
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java/." "$OUT/staged-src/"
echo "stage-sources: $(find "$OUT/staged-src" -type f | wc -l) files of sources.txt in the build"
