/*
 * Maps a digest algorithm identifier to a new Digest: its OID is compared in turn against the
 * SHA-1, SHA-224, SHA-256, SHA-384 and SHA-512 OIDs, and DigestFactory builds the engine for the
 * first match. Any parameters carried in the identifier are never examined.
 */
package pqc.mceliece;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.util.DigestFactory;
import org.bouncycastle.internal.asn1.oiw.OIWObjectIdentifiers;

class DigestAlgorithmFinder
{

    static Digest findDigest(AlgorithmIdentifier digAlgId)
    {
        Digest digest;
        if (digAlgId.getAlgorithm().equals(OIWObjectIdentifiers.idSHA1))
        {
            digest = DigestFactory.createSHA1();
        }
        else if (digAlgId.getAlgorithm().equals(NISTObjectIdentifiers.id_sha224))
        {
            digest = DigestFactory.createSHA224();
        }
        else if (digAlgId.getAlgorithm().equals(NISTObjectIdentifiers.id_sha256))
        {
            digest = DigestFactory.createSHA256();
        }
        else if (digAlgId.getAlgorithm().equals(NISTObjectIdentifiers.id_sha384))
        {
            digest = DigestFactory.createSHA384();
        }
        else if (digAlgId.getAlgorithm().equals(NISTObjectIdentifiers.id_sha512))
        {
            digest = DigestFactory.createSHA512();
        }
        else
        {
            // An OID outside those five, MD5 for instance, ends here with an
            // IllegalArgumentException naming the OID, so callers never receive a null digest.
            throw new IllegalArgumentException("unrecognised OID in digest algorithm identifier: "
                            + digAlgId.getAlgorithm());

        }
        return digest;
    }


}
