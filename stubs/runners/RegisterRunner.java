// Stand-in for the fused location client's listener wrapper (obfuscated library internal named by the tree): the client
// and the listener holder its updates go to.
package runners;

import callbackwrap.CallbackWrapper;

public final class RegisterRunner extends CallbackWrapper {
    public final fusedlocation.FusedLocationClient client;

    public RegisterRunner(fusedlocation.FusedLocationClient client, f8.l_2 holder) {
        super(holder);
        this.client = client;
    }
}
