package de.meltelio.toast;

/**
 * A Runnable that holds a ClassPopupToast$1 instance and forwards run to that class's static
 * _access$lambda$0 method.
 */
final  class ClassPopupToast$1$$Lambda$1 implements Runnable {
    private final ClassPopupToast$1 thread;
    
    private ClassPopupToast$1$$Lambda$1(ClassPopupToast$1 thread) {
        this.thread = thread;
    }
    
    private static Runnable newInstance(ClassPopupToast$1 thread) {
        return new ClassPopupToast$1$$Lambda$1(thread);
    }
    
    /**
     * Public factory. Each call returns a new instance.
     */
    public static Runnable lambdaFactory$(ClassPopupToast$1 thread) {
        return newInstance(thread);
    }
    
    @Override
    public void run() {
        ClassPopupToast$1._access$lambda$0(thread);
    }
}
