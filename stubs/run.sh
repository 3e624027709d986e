#!/usr/bin/env bash
# Runs the given command with the stand-in API server (ApiStub.java) up: makes a certificate for the
# API hosts and a hosts file naming them on this machine, into $STUB_DIR (read by pom.xml's argLine),
# starts the server, runs the command and stops the server. Run from the project's root.
export STUB_DIR=$(mktemp -d)
keytool -genkeypair -keystore "$STUB_DIR/stub.p12" -storetype PKCS12 -storepass changeit -alias stub -keyalg RSA \
  -dname CN=stub -validity 2 -ext SAN=dns:www.googleapis.com,dns:i.ytimg.com,dns:api.soundcloud.com 2>/dev/null
echo "127.0.0.1 localhost www.googleapis.com i.ytimg.com api.soundcloud.com" > "$STUB_DIR/hosts"
java stubs/ApiStub.java "$STUB_DIR/stub.p12" changeit & server=$!
trap 'kill $server; rm -rf "$STUB_DIR"' EXIT
for i in $(seq 60); do (echo > /dev/tcp/127.0.0.1/443) 2>/dev/null && break; sleep 0.5; done
"$@"
