#!/bin/bash
# Builds and runs all tests: Maven fetches what it needs first (no test runs there), then the tests
# run offline in a network namespace with only loopback, so the panel's broadcasts and calls stay on
# this machine (each test class's JVM then gets a loopback of its own: 001_com/build/jvm/bin/java). The board's
# `su` and `ip` are the stand-ins in stubs/bin, first on PATH: no run hands a command to this machine's shell.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test -DskipTests
export BOARD_BIN=$PWD/stubs/bin
unshare -n sh -c 'ip link set lo up && PATH="$BOARD_BIN:$PATH" mvn -o -B test "$@"' sh "$@"
