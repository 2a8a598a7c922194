#!/usr/bin/env bash
# Makes the local stub servers' TLS key (stub.p12, SAN = every host named in the hosts file) and a trust store
# holding only its certificate (truststore.p12). Both are made once per build folder, and again when the hosts
# file changes; password "changeit".
set -euo pipefail
hosts_file=$1 out=$2
[ -f "$out/stub.p12" ] && [ -f "$out/truststore.p12" ] && cmp -s "$hosts_file" "$out/hosts" && exit 0
rm -f "$out/stub.p12" "$out/stub.crt" "$out/truststore.p12"
san=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' "$hosts_file")
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$out/stub.p12" -storepass changeit -keypass changeit >/dev/null
keytool -exportcert -alias stub -keystore "$out/stub.p12" -storepass changeit -file "$out/stub.crt" >/dev/null
keytool -importcert -noprompt -alias stub -file "$out/stub.crt" -storetype PKCS12 -keystore "$out/truststore.p12" \
  -storepass changeit >/dev/null
cp "$hosts_file" "$out/hosts"
