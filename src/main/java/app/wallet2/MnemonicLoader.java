package app.wallet2;

import ai.pridatra.hd.WalletRepository;

import android.content.Context;

/**
 * Coroutine that reads the mnemonic words and never fails, returning an empty list when the read
 * fails.
 */
public final class MnemonicLoader extends Y4.i_2 implements f5.e_2 {
    public final Context $context;
    public Object scope;

    public MnemonicLoader(Context context, W4.f_2 completion) {
        super(2, completion);
        this.$context = context;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        q5.v_2 scope = (q5.v_2) p1;
        return ((MnemonicLoader)this.n((W4.f_2) p2, scope)).q(S4.r_2.a);
    }

    @Override
    public final W4.f_2 n(W4.f_2 completion, Object scope) {
        MnemonicLoader loader = new MnemonicLoader(this.$context, completion);
        // The scope is stored on the new instance so q can read it for this run.
        loader.scope = scope;
        return loader;
    }

    @Override
    public final Object q(Object result) {
        H5.d_2.m0(result);
        q5.v_2 scope = (q5.v_2)this.scope;
        Context context = this.$context;

        Object words;
        try {
            // Any Throwable from the read is caught here instead of ending the coroutine.
            words = WalletRepository.INSTANCE.mnemonicWords(context);
        } catch (Throwable error) {
            words = H5.d_2.S(error);
        }

        // A failed read yields an empty word list
        T4.x_2 empty = T4.x_2.a;
        return words instanceof S4.l_2 ? empty : words;
    }
}
