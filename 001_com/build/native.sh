#!/bin/bash
# Builds the plain stand-ins for the panel's native libraries (../stubs/native/<name>.c) into
# target/native/lib<name>.so, which the tests load through java.library.path.
set -e
T=$1; mkdir -p $T/native
[ -n "$JAVA_HOME" ] || JAVA_HOME=$(dirname $(dirname $(readlink -f $(which javac))))
for c in ../stubs/native/*.c; do
  gcc -shared -fPIC -O2 -Wall -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o $T/native/lib$(basename $c .c).so $c
done
