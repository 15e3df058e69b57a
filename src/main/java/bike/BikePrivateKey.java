package bike;

import util.ArrayHashes;

/**
 * BIKE private key stored as three byte arrays.
 */
public class BikePrivateKey
    extends BikeKeyBase
{
    private byte[] firstPart;
    private byte[] secondPart;
    private byte[] thirdPart;

    public BikePrivateKey(BikeParameters parameters, byte[] firstPart, byte[] secondPart, byte[] thirdPart)
    {
        super(true, parameters);

        this.firstPart = ArrayHashes.copy(firstPart);
        this.secondPart = ArrayHashes.copy(secondPart);
        this.thirdPart = ArrayHashes.copy(thirdPart);
    }

    public byte[] getEncoded()
    {
        // The order is firstPart, then secondPart, then thirdPart. Anything that splits the
        // encoding must use the same order.
        return ArrayHashes.concat(ArrayHashes.concat(firstPart, secondPart), thirdPart);
    }
}
