package pqc.mceliece;

import crypto.Digest;
import digests.DigestFactory;
import nist.NistObjectIdentifiers;
import oiw.OiwObjectIdentifiers;
import x509.AlgorithmIdentifier;

class DigestAlgorithmFinder
{

    /**
     * Returns a new Digest for SHA-1, SHA-224, SHA-256, SHA-384 or SHA-512, compared by OID only.
     * Identifier parameters are ignored. Any other OID throws the unchecked
     * IllegalArgumentException, which callers must handle themselves.
     */
    static Digest findDigest(AlgorithmIdentifier digAlgId)
    {
        Digest digest;
        if (digAlgId.getAlgorithm().matches(OiwObjectIdentifiers.ID_SHA1))
        {
            digest = DigestFactory.createSha1();
        }
        else if (digAlgId.getAlgorithm().matches(NistObjectIdentifiers.ID_SHA224))
        {
            digest = DigestFactory.createSha224();
        }
        else if (digAlgId.getAlgorithm().matches(NistObjectIdentifiers.ID_SHA256))
        {
            digest = DigestFactory.createSha256();
        }
        else if (digAlgId.getAlgorithm().matches(NistObjectIdentifiers.ID_SHA384))
        {
            digest = DigestFactory.createSha384();
        }
        else if (digAlgId.getAlgorithm().matches(NistObjectIdentifiers.ID_SHA512))
        {
            digest = DigestFactory.createSha512();
        }
        else
        {
            throw new IllegalArgumentException("unrecognised OID in digest algorithm identifier: "
                            + digAlgId.getAlgorithm());

        }
        return digest;
    }


}
