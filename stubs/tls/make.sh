#!/bin/sh
# Stands in for the certificates of the app's backend servers. From the stand-in CA (ca.pem, ca.key,
# kept as they are) it makes:
#   server.key, server.pem  key and certificate (10 years, serverAuth) for every name in ../hosts
#   server.p12              PKCS12 keystore (key + server.pem + ca.pem), password "changeit",
#                           loaded by stubs.StubServer
#   truststore.p12          PKCS12 trust store holding only ca.pem, password "changeit", for the
#                           app JVM (-Djavax.net.ssl.trustStore)
set -eu
cd "$(dirname "$0")"
hosts=$(sed 's/#.*//' ../hosts | awk '{ for (i = 2; i <= NF; i++) print $i }' | sort -u)
san=$(for h in $hosts; do printf 'DNS:%s,' "$h"; done)IP:127.0.0.1
ext=$(mktemp)
trap 'rm -f "$ext" server.csr' EXIT
cat > "$ext" <<EOF
basicConstraints = critical, CA:FALSE
keyUsage = critical, digitalSignature, keyEncipherment
extendedKeyUsage = serverAuth
subjectAltName = $san
subjectKeyIdentifier = hash
authorityKeyIdentifier = keyid
EOF
openssl req -new -newkey rsa:2048 -nodes -keyout server.key -subj "/CN=seating.example" \
    -out server.csr 2>/dev/null
openssl x509 -req -in server.csr -CA ca.pem -CAkey ca.key -set_serial "0x$(openssl rand -hex 16)" \
    -days 3650 -sha256 -extfile "$ext" -out server.pem
chmod 600 server.key
openssl pkcs12 -export -in server.pem -inkey server.key -certfile ca.pem -name server \
    -passout pass:changeit -out server.p12
rm -f truststore.p12
keytool -importcert -noprompt -alias stubs-ca -file ca.pem -keystore truststore.p12 \
    -storetype PKCS12 -storepass changeit >/dev/null
echo "made server.pem, server.p12, truststore.p12 for: $(echo $hosts)"
