#!/bin/sh
# Compiles src/main/cpp (the JNI library "native-lib" behind Mp3Encoder) with gcc into
# <target>/native/libnative-lib.so, linked against Debian's LAME (apt package libmp3lame-dev).
# Usage: tools/build-native.sh <project basedir> <maven target dir>
set -eu
basedir=$1
target=$2
if [ -z "${JAVA_HOME:-}" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -Wall \
    -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$target/native/libnative-lib.so" "$basedir"/src/main/cpp/*.c -lmp3lame
