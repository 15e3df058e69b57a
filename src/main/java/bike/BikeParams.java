/*
 * Working values derived for one parameter set: byte sizes computed from the bit counts, plus a
 * digest context and a sampler, each built once in the constructor.
 */
package bike;

import algebra.DigestContext;
import algebra.Sampler;

class BikeParams
{
    private int blockLength;
    private int weight;
    private int errorWeight;
    private int messageBits;
    private int iterations;
    private int tau;

    private int halfWeight;
    private int messageBytes;
    private int blockBytes;

    private DigestContext digest;

    private final Sampler sampler;

    public BikeParams(int blockLength, int weight, int errorWeight, int messageBits, int iterations, int tau)
    {

        this.blockLength = blockLength;
        this.weight = weight;
        this.errorWeight = errorWeight;
        this.messageBits = messageBits;
        this.iterations = iterations;
        this.tau = tau;

        // derived parameters

        this.halfWeight = weight / 2;
        // Integer division drops any remainder. BIKE128's 256 message bits give 32 bytes, and its
        // weight 142 gives a halfWeight of 71 on the line above.
        this.messageBytes = messageBits / 8;
        this.blockBytes = (blockLength + 7) / 8;
        digest = new DigestContext(1);
        // The digest context has to exist before the sampler, because the sampler is given it
        // together with the block length.
        this.sampler = new Sampler(digest, blockLength).init(0);
    }

}
