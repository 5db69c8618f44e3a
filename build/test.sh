#!/bin/bash
# Builds and runs all tests: Maven fetches what it needs first (no test runs there), then the tests
# run offline in a network namespace with only loopback, so the panel's broadcasts and calls stay on
# this machine. In that namespace loopback also holds 10.0.0.0/8 and multicast, the addresses the app
# computes for door stations and other panels, so tests play those ends here. The board's `su` and
# `ip` are the stand-ins in stubs/bin, first on PATH: no run hands a command to this machine's shell.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test -DskipTests
export BOARD_BIN=$PWD/stubs/bin
unshare -n sh -c 'ip link set lo up multicast on && ip addr add 10.0.0.1/8 dev lo && ip route add 224.0.0.0/4 dev lo &&
  PATH="$BOARD_BIN:$PATH" mvn -o -B test "$@"' sh "$@"
