package certs;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import okhttp3.internal.tls.TrustRootIndex;

public final class BasicChainCleaner extends ChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public BasicChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * Returns a cleaned chain for {@code chain}.
     * 
     * This method throws if the complete chain to a trusted CA certificate cannot be
     * established, or if more than 9 signing steps would be needed.
     *
     */
    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Works on a copy so that signers can be removed from it without touching the caller's
        // list. The first certificate is the peer's own and always stays first in the result. An
        // empty chain makes removeFirst throw.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // Each pass adds at most one certificate, so the cleaned chain is capped. Running out of
        // passes ends in the "too long" exception below.
        search:
        for (int c = 0; c < 9; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate
            // to the end of the chain unless it's already present. (That would happen if the first
            // certificate in the chain is itself a self-signed and trusted CA certificate.)
            X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // Skips adding the trust root when the leaf itself is that root, so it never
                // appears twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trust root ends the chain. A trusted intermediate does not, so the
                // loop goes on and looks for that intermediate's own issuer.
                if (verifySignature(trustedCert, trustedCert))
                    return result; // The self-signed cert is a root CA. We're done.

                // Once any trusted certificate is in the result, failing to find a further signer
                // returns the chain instead of throwing.
                foundTrustedCertificate = true;
                continue;
            }

            // Search for the certificate in the chain that signed this certificate.
            for (Iterator<Certificate> i = queue.iterator(); i.hasNext();) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (verifySignature(toVerify, signingCert)) {
                    // Each chain certificate can be used only once, which stops a chain with a
                    // signing loop from cycling.
                    i.remove();
                    result.add(signingCert);
                    continue search;
                }
            }

            // Could not find a trusted signed certificate.
            if (foundTrustedCertificate) {
                return result;
            } else {
                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    /**
     * Returns true if {@code toVerify} was signed by {@code signingCert}'s public key.
     */
    public boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        // The name check is a cheap filter that runs before the costly signature check. A
        // signature failure of any kind counts as "not signed by".
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN()))
            return false;
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    /**
     * Two cleaners are equal when their trust indexes are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof BasicChainCleaner
                && ((BasicChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
