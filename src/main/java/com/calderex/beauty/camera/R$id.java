/*
 * A holder of int constants with no logic. Each value equals the hex digits in its name, e.g.
 * id_7f08011e is 0x7f08011e.
 */
package com.calderex.beauty.camera;

public final class R$id {
  /**
   * Each field is a static final int with a constant value, so Java copies it into every class
   * that uses it. Changing a value means recompiling those classes. The fields are not in numeric
   * order, and since each is used by name, the order here does not matter.
   */
  public static final int id_7f08011e = 0x7f08011e;

  public static final int id_7f08023c = 0x7f08023c;

  public static final int id_7f08011f = 0x7f08011f;

  public static final int id_7f08023d = 0x7f08023d;

  public static final int id_7f080120 = 0x7f080120;

  public static final int id_7f08023e = 0x7f08023e;

  public static final int id_7f080121 = 0x7f080121;

  public static final int id_7f08023f = 0x7f08023f;

  public static final int id_7f08012f = 0x7f08012f;

  public static final int id_7f080240 = 0x7f080240;

  public static final int id_7f08013a = 0x7f08013a;

  public static final int id_7f080241 = 0x7f080241;

  public static final int id_7f08013b = 0x7f08013b;

  public static final int id_7f080242 = 0x7f080242;

  public static final int id_7f080150 = 0x7f080150;

  public static final int id_7f080243 = 0x7f080243;

  public static final int id_7f080151 = 0x7f080151;

  public static final int id_7f080244 = 0x7f080244;

  public static final int id_7f080152 = 0x7f080152;

  public static final int id_7f080245 = 0x7f080245;

  public static final int id_7f08015b = 0x7f08015b;

  public static final int id_7f080246 = 0x7f080246;

  public static final int id_7f08015c = 0x7f08015c;

  public static final int id_7f08024b = 0x7f08024b;

  public static final int id_7f080194 = 0x7f080194;

  public static final int id_7f08024d = 0x7f08024d;

  public static final int id_7f0801cb = 0x7f0801cb;

  public static final int id_7f08024e = 0x7f08024e;

  public static final int id_7f0801d4 = 0x7f0801d4;

  public static final int id_7f08024f = 0x7f08024f;

  public static final int id_7f0801db = 0x7f0801db;

  public static final int id_7f080250 = 0x7f080250;

  public static final int id_7f0801dd = 0x7f0801dd;

  public static final int id_7f080251 = 0x7f080251;

  public static final int id_7f0801de = 0x7f0801de;

  public static final int id_7f08025e = 0x7f08025e;

  public static final int id_7f0801e0 = 0x7f0801e0;

  public static final int id_7f08025f = 0x7f08025f;

  public static final int id_7f0801e1 = 0x7f0801e1;

  public static final int id_7f080260 = 0x7f080260;

  public static final int id_7f0801e2 = 0x7f0801e2;

  public static final int id_7f080261 = 0x7f080261;

  public static final int id_7f0801e3 = 0x7f0801e3;

  public static final int id_7f080262 = 0x7f080262;

  public static final int id_7f0801e4 = 0x7f0801e4;

  public static final int id_7f080263 = 0x7f080263;

  public static final int id_7f0801e5 = 0x7f0801e5;

  public static final int id_7f080287 = 0x7f080287;

  public static final int id_7f0801e6 = 0x7f0801e6;

  public static final int id_7f08029b = 0x7f08029b;

  public static final int id_7f0801e7 = 0x7f0801e7;

  public static final int id_7f0802ce = 0x7f0802ce;

  public static final int id_7f08005d = 0x7f08005d;

  public static final int id_7f0801e9 = 0x7f0801e9;

  public static final int id_7f0802ee = 0x7f0802ee;

  public static final int id_7f08005e = 0x7f08005e;

  public static final int id_7f0801eb = 0x7f0801eb;

  public static final int id_7f0802f0 = 0x7f0802f0;

  public static final int id_7f08006c = 0x7f08006c;

  public static final int id_7f0801ec = 0x7f0801ec;

  public static final int id_7f0802fb = 0x7f0802fb;

  public static final int id_7f080077 = 0x7f080077;

  public static final int id_7f0801ed = 0x7f0801ed;

  public static final int id_7f080301 = 0x7f080301;

  public static final int id_7f08008a = 0x7f08008a;

  public static final int id_7f0801ee = 0x7f0801ee;

  public static final int id_7f080306 = 0x7f080306;

  public static final int id_7f08008c = 0x7f08008c;

  public static final int id_7f0801ef = 0x7f0801ef;

  public static final int id_7f080307 = 0x7f080307;

  public static final int id_7f08008d = 0x7f08008d;

  public static final int id_7f0801f0 = 0x7f0801f0;

  public static final int id_7f080309 = 0x7f080309;

  public static final int id_7f08008e = 0x7f08008e;

  public static final int id_7f0801f1 = 0x7f0801f1;

  public static final int id_7f08030b = 0x7f08030b;

  public static final int id_7f08008f = 0x7f08008f;

  public static final int id_7f0801f4 = 0x7f0801f4;

  public static final int id_7f08030d = 0x7f08030d;

  public static final int id_7f080096 = 0x7f080096;

  public static final int id_7f0801f5 = 0x7f0801f5;

  public static final int id_7f08030e = 0x7f08030e;

  public static final int id_7f080097 = 0x7f080097;

  public static final int id_7f080214 = 0x7f080214;

  public static final int id_7f080315 = 0x7f080315;

  public static final int id_7f0800a1 = 0x7f0800a1;

  public static final int id_7f080215 = 0x7f080215;

  public static final int id_7f08031d = 0x7f08031d;

  public static final int id_7f0800a3 = 0x7f0800a3;

  public static final int id_7f080216 = 0x7f080216;

  public static final int id_7f0800af = 0x7f0800af;

  public static final int id_7f080217 = 0x7f080217;

  public static final int id_7f0800d1 = 0x7f0800d1;

  public static final int id_7f080218 = 0x7f080218;

  public static final int id_7f0800db = 0x7f0800db;

  public static final int id_7f080219 = 0x7f080219;

  public static final int id_7f0800dd = 0x7f0800dd;

  public static final int id_7f08021a = 0x7f08021a;

  public static final int id_7f0800ee = 0x7f0800ee;

  public static final int id_7f08021b = 0x7f08021b;

  public static final int id_7f0800ef = 0x7f0800ef;

  public static final int id_7f08021c = 0x7f08021c;

  public static final int id_7f0800f0 = 0x7f0800f0;

  public static final int id_7f080230 = 0x7f080230;

  public static final int id_7f0800f3 = 0x7f0800f3;

  public static final int id_7f080231 = 0x7f080231;

  public static final int id_7f0800f4 = 0x7f0800f4;

  public static final int id_7f080235 = 0x7f080235;

  public static final int id_7f0800f5 = 0x7f0800f5;

  public static final int id_7f080236 = 0x7f080236;

  public static final int id_7f0800fc = 0x7f0800fc;

  public static final int id_7f080239 = 0x7f080239;

  public static final int id_7f080103 = 0x7f080103;

  public static final int id_7f08023a = 0x7f08023a;

  public static final int id_7f080106 = 0x7f080106;

  public static final int id_7f08023b = 0x7f08023b;

  /**
   * The private constructor stops anyone from creating an instance, so the class is used only
   * through its static fields.
   */
  private R$id() {}
}
