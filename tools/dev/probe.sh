#!/bin/bash
# Part of tools/dev (see setup.sh): not part of the build.
# probe.sh LIST OUTDIR LOG : compile the listed sources (paths under src/main/java) with kotlinc then javac
set -u
LIST=$1; OUT=$2; LOG=$3
cd ${SNAP:-/work/main}
KC=$(cat /tmp/kc/cp.txt)
APPCP=$(tr ':' '\n' < /tmp/kc/appcp.txt | grep -v '\.aar$' | paste -sd:)
CP="/work/main/target/classes:$APPCP"
[ -d /work/main/target/generated-sources/r ] && GENR=$(find /work/main/target/generated-sources/r -name '*.java') || GENR=""
rm -rf "$OUT"; mkdir -p "$OUT"
sed 's#^#src/main/java/#' "$LIST" > "$OUT/files.txt"
find ${SNAP:-/work/main}/stubs/java -name '*.kt' -o -name '*.java' >> "$OUT/files.txt" 2>/dev/null
echo $GENR | tr ' ' '\n' | grep . >> "$OUT/files.txt"
PLUGIN=$(tr ':' '\n' < /tmp/kc/cp.txt | grep compose-compiler-plugin)
java -Xmx8g -Xss8m -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$OUT/classes" -cp "$CP" -jvm-target 17 -no-stdlib -no-reflect -nowarn -Xplugin="$PLUGIN" -Xplugin=$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar -Xplugin=$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/2.2.21/kotlin-serialization-compiler-plugin-embeddable-2.2.21.jar @"$OUT/files.txt" > "$LOG.kt" 2>&1
echo "kotlinc rc=$?" >> "$LOG.kt"
grep '\.java$' "$OUT/files.txt" > "$OUT/java.txt"
if [ -s "$OUT/java.txt" ]; then
  javac -J-Xmx8g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$OUT/classes" -cp "$OUT/classes:$CP" @"$OUT/java.txt" > "$LOG.java" 2>&1
  echo "javac rc=$?" >> "$LOG.java"
fi
