#!/bin/bash
# Part of tools/dev (see setup.sh): not part of the build.
# commit_snap.sh LIST OKTESTS MESSAGE : commit the working tree, with the built files (LIST) and stubs/java
# taken from the snapshot /tmp/snap that the converge run compiled, and only the tests in OKTESTS.
set -e
LIST=$1; OKT=$2; MSG=$3
cd /work/main
git worktree remove --force /tmp/wt 2>/dev/null || true
rm -rf /tmp/wt
git worktree add -q --detach /tmp/wt HEAD
cd /tmp/wt
rm -rf src stubs tools
cp -r /work/main/src /work/main/stubs /work/main/tools /tmp/wt/
cp /work/main/pom.xml /work/main/deps.txt /work/main/README.md /work/main/.gitignore /tmp/wt/
cp -r /work/main/.ci /tmp/wt/
while read f; do mkdir -p "src/main/java/$(dirname "$f")"; cp "/tmp/snap/src/main/java/$f" "src/main/java/$f"; done < "$LIST"
rm -rf stubs/java && cp -r /tmp/snap/stubs/java stubs/java
(echo "# Sources in the build (paths under src/main/java). tools/stage-sources.sh copies them to target/staged-src."; echo "# Files of the first commit not named here are not yet in the build (see README)."; cat "$LIST") > sources.txt
rm -rf src/test/java && mkdir -p src/test/java
while read t; do mkdir -p "$(dirname "$t")"; cp "/tmp/snap/$t" "$t"; done < "$OKT"
# tests whose code is not in the build yet wait in src/test/pending (not compiled)
while read t; do rm -f "src/test/pending/${t#src/test/java/}"; done < "$OKT"
(cd /work/main && find src/test/java -type f) | while read t; do grep -qx "$t" "$OKT" && continue; d="src/test/pending/${t#src/test/java/}"; mkdir -p "$(dirname "$d")"; cp "/work/main/$t" "$d"; done
git add -A
git commit -qm "$MSG"
SHA=$(git rev-parse HEAD)
cd /work/main
git update-ref refs/heads/main "$SHA"
git reset -q
git worktree remove --force /tmp/wt
echo "committed $SHA"
