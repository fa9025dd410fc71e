#!/bin/bash
# Starts the API stand-in in the background, runs the app's launcher against it under Robolectric
# (src/test/java/launch/RunAppAgainstServer.java, which prints the home screen), stops the stand-in.
cd "$(dirname "$0")/../.." || exit 1
mkdir -p target
node stubs/server/server.js > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/8090) 2>/dev/null; do
    kill -0 $server 2>/dev/null || { cat target/server.log; exit 1; }
    sleep 0.2
done
mvn -B -q test -Dtest=RunAppAgainstServer -Dsurefire.failIfNoSpecifiedTests=false
