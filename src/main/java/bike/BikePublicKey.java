package bike;

import util.ArrayHashes;

/**
 * BIKE public key held as a single encoded byte array.
 */
public class BikePublicKey
    extends BikeKeyBase
{
    byte[] encoded;

    public BikePublicKey(BikeParameters parameters, byte[] encoded)
    {
        super(false, parameters);

        // Both storing and returning go through ArrayHashes.copy.
        this.encoded = ArrayHashes.copy(encoded);
    }

    public byte[] getEncoded()
    {
        return ArrayHashes.copy(encoded);
    }
}
