package certs;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Builds the certificate chain from a chain provided by a peer up to a trusted certificate.
 */
public abstract class ChainCleaner {

    /**
     * Returns a cleaned chain from {@code chain}.
     * 
     * Implementations throw if the chain cannot be linked to a trusted certificate.
     */
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
