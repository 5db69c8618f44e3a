#!/bin/bash
# Builds and runs all tests: Maven fetches what it needs first, then the tests run offline in a
# network namespace with only loopback, so the panel's broadcasts and calls stay on this machine.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=NoTestYet -Dsurefire.failIfNoSpecifiedTests=false
unshare -n sh -c 'ip link set lo up && mvn -o -B test "$@"' sh "$@"
