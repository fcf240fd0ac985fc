#!/usr/bin/env bash
# Development helpers (not part of the build): find which sources compile, outside Maven.
#   tools/dev/setup.sh            once: class paths into /tmp/kc (needs one `mvn -B test-compile` run first,
#                                 so that target/classes holds the AAR classes and target/generated-sources/r the R's)
#   SNAP=/tmp/snap python3 tools/dev/converge.py START_LIST OUT_LIST
#                                 compiles START_LIST (paths under src/main/java) + stubs/java of the tree at $SNAP
#                                 (a copy of src/ and stubs/), drops files with errors until the rest compiles
#   tools/dev/try.sh LIST LOG     compiles a few files against /tmp/kc/base-classes (a converge output)
#   tools/dev/commit_snap.sh LIST OKTESTS MSG
#                                 commits the tree with LIST's files taken from the snapshot and LIST as sources.txt
set -euo pipefail
mkdir -p /tmp/kc && cd /tmp/kc
cp "$(dirname "$0")"/probe.sh "$(dirname "$0")"/try.sh "$(dirname "$0")"/converge.py /tmp/kc/
cat > pom.xml <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>kc</artifactId><version>1</version>
<dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compose-compiler-plugin-embeddable</artifactId><version>2.2.21</version></dependency>
</dependencies></project>
POM
mvn -B -q dependency:build-classpath -Dmdep.outputFile=/tmp/kc/cp.txt
mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-serialization-compiler-plugin-embeddable:2.2.21 -Dtransitive=false
mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-parcelize-compiler:2.2.21 -Dtransitive=false
cd /work/main
mvn -B -q dependency:build-classpath -Dmdep.outputFile=/tmp/kc/appcp.txt -Dmdep.includeScope=compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=/tmp/kc/testcp.txt -Dmdep.includeScope=test
