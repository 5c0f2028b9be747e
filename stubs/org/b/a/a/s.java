// Stand-in for the billing client's request listener (not served).
package org.b.a.a;

public abstract class s<R> {
    public abstract void a(R result);

    public abstract void a(int response, Exception e);
}
