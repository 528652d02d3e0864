#!/bin/sh
# Builds the JNI stand-ins (libEnDeCodeUtilV3.so, libEnDeCodeUtilV2.so, libEnDeCodeUtil.so) into OUTDIR.
# Usage: stubs/native/build.sh OUTDIR
set -e
OUT=${1:?usage: build.sh OUTDIR}
HERE=$(cd "$(dirname "$0")" && pwd)
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p "$OUT"
for lib in EnDeCodeUtilV3 EnDeCodeUtilV2 EnDeCodeUtil; do
  gcc -shared -fPIC -O2 -Wall -Wno-unused-function -I"$JH/include" -I"$JH/include/linux" -o "$OUT/lib$lib.so" "$HERE/$lib.c"
done
