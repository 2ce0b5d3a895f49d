#!/bin/sh
# Stand-in build for the native plate-recognition engine (libAndroidPlate.so, loaded by
# com.minovel.plate.PlateAPI). Builds stubs/native/plate.c for the machine it runs on (x86 or Arm).
# Usage: build.sh OUTDIR   -> OUTDIR/libAndroidPlate.so (run the JVM with -Djava.library.path=OUTDIR)
set -e
if [ -z "$1" ]; then
    echo "usage: $0 OUTDIR" >&2
    exit 2
fi
here=$(cd "$(dirname "$0")" && pwd)
javac_path=$(command -v javac) || { echo "javac not found on PATH" >&2; exit 1; }
jdk=$(dirname "$(dirname "$(readlink -f "$javac_path")")")
if [ ! -f "$jdk/include/jni.h" ]; then
    echo "jni.h not found under $jdk/include" >&2
    exit 1
fi
mkdir -p "$1"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$1/libAndroidPlate.so" "$here/plate.c"
