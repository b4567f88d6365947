/*
 * Supplies the calling thread's ThreadLocalRandom as the RandomProvider's random source.
 */
package app.random

import randomness.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider()
{
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
