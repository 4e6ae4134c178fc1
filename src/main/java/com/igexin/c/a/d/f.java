package com.igexin.c.a.d;

import android.os.PowerManager;

import com.igexin.c.a.d.a.a;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class f
  extends b
  implements a, com.igexin.c.a.d.a.f
{
	public Exception E;
	public final ReentrantLock I;
	public long z;
	public PowerManager.WakeLock M;
	public int N;
	public volatile int x;
	private byte a_5;
	public com.igexin.c.a.d.a.g G;
	public int B;
	public int A;
	public Thread K;
	public volatile long w;
	public int D;
	public int C;
	public volatile boolean q;
	public com.igexin.c.a.d.a.d O;
	public Object F;
	public volatile boolean t;
	public volatile boolean u;
	public volatile boolean r;
	public final Condition J;
	public static g H;
	public volatile boolean v;
	public volatile boolean L;
	public volatile boolean o;
	public volatile boolean m;
	public volatile boolean n_2;
	public volatile boolean p;
	public volatile boolean s;

	public f(int paramInt) {
		this(paramInt, (byte) 0);
	}

	private f(int paramInt, byte paramByte) {
		this.C = paramInt;
		this.O = null;
		this.I = new ReentrantLock();
		this.J = this.I.newCondition();
	}

	public final int a(long paramLong, TimeUnit paramTimeUnit) {
		int result;
		if (paramLong > 0) {
			int i = H.s.a(this, paramLong, paramTimeUnit);
			if (i == -2) {
				result = -2;
			} else if (i == -1) {
				this.w = (System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(paramLong, paramTimeUnit));
				result = -1;
			} else if (i == 1) {
				result = 1;
			} else {
				result = 0;
			}
		} else {
			result = 0;
		}
		this.hashCode();
		TimeUnit.SECONDS.convert(paramLong, paramTimeUnit);
		return result;
	}

	private int A() {
		return a_5 & 15;
	}

	private static void D() throws Exception {}

	private void E() {
		this.n_2 = true;
	}

	public final long a(TimeUnit paramTimeUnit) {
		return paramTimeUnit.convert(t(), TimeUnit.MILLISECONDS);
	}

	private Object F() {
		return F;
	}

	public final void a(int paramInt) {
		a_5 = ((byte)((paramInt & 15) << 4 | (byte)(a_5 & 15)));
	}

	private com.igexin.c.a.d.a.d G() {
		return O;
	}

	public final void a(int paramInt, com.igexin.c.a.d.a.g paramG) {
		if (paramInt < 0) {
			throw new IllegalArgumentException("second must > 0");
		}
		B = paramInt;
		G = paramG;
	}

	public abstract void e();

	private boolean B() {
		byte packed = this.a_5;
		return (packed >> 4) > (packed & 15);
	}

	private void a(int paramInt, TimeUnit paramTimeUnit) {
		v = false;
		E = null;
		w = 0L;
		byte packed = this.a_5;
		this.a_5 = ((byte)(packed + ((packed & 15) < 15 ? 1 : 0)));
		m = false;
		q = false;
		t = false;
		a((long) paramInt, paramTimeUnit);
	}

	private Thread C() {
		return K;
	}

	private void a(long paramLong) {
		z = paramLong;
	}

	private void a(PowerManager.WakeLock paramWakeLock) {
		M = paramWakeLock;
	}

	private void b(int paramInt) {
		if (paramInt != D) {
			D = paramInt;
			H.s.b(this);
		}
	}

	private void b(Object paramObject) {
		F = paramObject;
	}

	private ReentrantLock g() {
		ReentrantLock localReentrantLock = I;
		Objects.requireNonNull(localReentrantLock);
		return localReentrantLock;
	}

	private PowerManager.WakeLock h() {
		return M;
	}

	public final void k() {
		m = true;
	}

	private void p() {
		z = System.currentTimeMillis();
	}

	private boolean q() {
		return v;
	}

	public final void a(com.igexin.c.a.d.a.d paramD) {
		O = paramD;
	}

	public abstract void f();

	private int r() {
		long remainingTime = a(TimeUnit.MILLISECONDS);
		int current = N;
		N = (remainingTime > 0L ? (current | 0x8000000) : (current & 0x40fffffe));
		return N;
	}

	private void s() {
		N = N + 1 & 0x40fffffe;
	}

	private long t() {
		return w - System.currentTimeMillis();
	}

	private boolean u() {
		return q;
	}

	private boolean v() {
		return u;
	}

	private boolean w() {
		return m;
	}

	private boolean x() {
		return s;
	}

	private boolean y() {
		return t;
	}

	public final void a(f paramF) {
		this.C = paramF.C;
		this.a_5 = ((byte)(paramF.a_5 & 240));
		this.A = paramF.A;
		this.D = paramF.D;
		this.O = paramF.O;
		this.B = paramF.B;
		this.G = paramF.G;
	}

	private void z() {
		v = false;
		E = null;
		w = 0L;
		byte packed = this.a_5;
		this.a_5 = ((byte)(packed + ((packed & 15) < 15 ? 1 : 0)));
		m = false;
		q = false;
		t = false;
	}

	@Override
	public void b_() throws Exception {
		K = Thread.currentThread();
		q = true;
		this.hashCode();
		K.getName();
	}

	@Override
	public void d() {
		t = true;
	}

	@Override
	public void d_() {
		if (m || n_2) {
			a();
		}
	}

	@Override
    public void a() {
    	F = null;
    	E = null;
    	K = null;
    }

	public final void o() {
		if (O != null) {
			int i = com.igexin.c.a.d.a.d.a.a;
		}
	}

	public final boolean l() {
		return o;
	}

	public final boolean m() {
		return n_2;
	}

	private boolean a(Object paramObject) {
		if (!m) {
			return false;
		}
		q = false;
		n_2 = false;
		m = false;
		F = paramObject;
		return true;
	}

	public final void n() {
		if ((p) || (r) || (s)) {
			if (r && !m) {
				q = false;
			} else {
				if ((p) && (!o) && (!m)) {
					q = false;
				}
			}
		} else {
			m = true;
			q = false;
		}
    }
}
