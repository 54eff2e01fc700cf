package rx;

/**
 * Stand-in for RxJava 1.1's {@code rx.Completable.CompletableTransformer} (renamed {@code Completable.Transformer} in
 * RxJava 1.2). rxlifecycle 0.6.1 was built against RxJava 1.1 and its transformers implement this type; RxJava 1.1
 * itself can't be used here (its platform check loads Android classes outside Robolectric's sandbox). Compiled on its
 * own before the app (pom: rx-shim), so the class keeps this binary name.
 */
public interface Completable$CompletableTransformer extends rx.functions.Func1<Completable, Completable> {
}
