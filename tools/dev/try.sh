#!/bin/bash
# Part of tools/dev (see setup.sh): not part of the build.
# try.sh LIST LOGPREFIX : compile the files named in LIST (paths relative to /work/main/src/main/java, one a line)
# against the libraries + the classes of the part that already compiles (/tmp/kc/base-classes).
# Kotlin errors -> LOGPREFIX.kt, Java errors -> LOGPREFIX.java. Output classes go to LOGPREFIX.classes/
set -u
LIST=$1; LOG=$2
cd /work/main
KC=$(cat /tmp/kc/cp.txt)
APPCP=$(tr ':' '\n' < /tmp/kc/appcp.txt | grep -v '\.aar$' | paste -sd:)
CP="/tmp/kc/base-classes:/work/main/target/classes:$APPCP"
OUT=$LOG.classes; rm -rf "$OUT"; mkdir -p "$OUT"
grep -v '^#' "$LIST" | grep . | sed 's#^#src/main/java/#' > "$LOG.files"
PLUGIN=$(tr ':' '\n' < /tmp/kc/cp.txt | grep compose-compiler-plugin)
java -Xmx3g -Xss8m -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$OUT" -cp "$CP" -module-name main -Xfriend-paths=/tmp/kc/base-classes -jvm-target 17 -no-stdlib -no-reflect -nowarn -Xplugin="$PLUGIN" -Xplugin=$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar -Xplugin=$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/2.2.21/kotlin-serialization-compiler-plugin-embeddable-2.2.21.jar @"$LOG.files" > "$LOG.kt" 2>&1
echo "kotlinc rc=$?" >> "$LOG.kt"
grep '\.java$' "$LOG.files" > "$LOG.jfiles"
if [ -s "$LOG.jfiles" ]; then
  javac -J-Xmx2g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$OUT" -cp "$OUT:$CP" @"$LOG.jfiles" > "$LOG.java" 2>&1
  echo "javac rc=$?" >> "$LOG.java"
fi
grep -c 'error' "$LOG.kt" "$LOG.java" 2>/dev/null
