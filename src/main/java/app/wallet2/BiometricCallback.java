package app.wallet2;

/**
 * Maps authentication outcomes to the two actions; each outcome calls exactly one of them.
 */
public final class BiometricCallback extends a.a_2 {
        public final f5.a_2 $onFailure;
        public final f5.a_2 $onSuccess;

        public BiometricCallback(f5.a_2 onSuccess, f5.a_2 onFailure) {
            this.$onSuccess = onSuccess;
            this.$onFailure = onFailure;
        }

        @Override
        public final void A(CharSequence errString) {
            // The error text is checked for null but never passed on to onFailure.
            g5.i_2.f(errString, "errString");
            this.$onFailure.a();
        }

        @Override
        public final void B(v.q_2 result) {
            g5.i_2.f(result, "result");
            this.$onSuccess.a();
        }
    }
