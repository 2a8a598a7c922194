/*
 * Holds fixed tables of attribute ids as int arrays, plus int constants that give positions inside
 * those tables, so a value can be read by position instead of by searching for its id. Every array
 * lists its ids in strictly ascending order. The static block at the end sets every index constant
 * once, when the class is first initialized. A position is only meaningful for the array whose
 * layout it came from, and it must be less than that array's length. The class has no methods and
 * no instance fields.
 */
package d.b.a.e;

/* Styleable attribute id arrays and the indices of the attributes within them. */
public final class l {
    /**
     * Each index constant here is declared without an initializer and set in the static block, so
     * none is a compile-time constant. Other classes therefore read the value at run time instead
     * of copying it in, and reading one first initializes this class. None of them can serve as a
     * case label in a switch.
     */
    public static final int A0;
    public static final int A2;
    public static final int A4;
    public static final int A5;
    public static final int A6;
    public static final int B0;
    public static final int B2;
    public static final int B4;
    public static final int B5;
    public static final int B6;
    public static final int C0;
    public static final int C1;
    public static final int C4;
    public static final int C5;
    public static final int C6;
    public static final int D;
    public static final int D0;
    public static final int D1;
    public static final int D2;
    public static final int D4;
    public static final int D5;
    public static final int D6;
    public static final int E;
    public static final int E0;
    public static final int E2;
    public static final int E4;
    public static final int E6;
    public static final int F;
    public static final int F0;
    public static final int F2;
    public static final int F4;
    public static final int F5;
    public static final int F6;
    public static final int G;
    public static final int G0;
    public static final int G1;
    public static final int G4;
    public static final int G6;
    public static final int H;
    public static final int H0;
    public static final int H2;
    public static final int H5;
    public static final int H6;
    public static final int I;
    public static final int I0;
    public static final int I1;
    public static final int I2;
    public static final int I5;
    public static final int I6;
    public static final int J;
    public static final int J0;
    public static final int J1;
    public static final int J2;
    public static final int J3;
    public static final int J5;
    public static final int J6;
    public static final int K0;
    public static final int K2;
    public static final int K3;
    public static final int K5;
    public static final int K6;
    public static final int L0;
    public static final int L2;
    public static final int L3;
    public static final int L5;
    public static final int L6;
    public static final int M0;
    public static final int M2;
    public static final int M3;
    public static final int M5;
    public static final int M6;
    public static final int N;
    public static final int N0;
    public static final int N1;
    public static final int N2;
    public static final int N3;
    public static final int N5;
    public static final int N6;
    public static final int O0;
    public static final int O1;
    public static final int O2;
    public static final int O3;
    public static final int O5;
    public static final int O6;
    public static final int P;
    public static final int P0;
    public static final int P1;
    public static final int P3;
    public static final int P5;
    public static final int P6;
    public static final int Q;
    public static final int Q0;
    public static final int Q2;
    public static final int Q3;
    public static final int Q4;
    public static final int Q5;
    public static final int Q6;
    public static final int R;
    public static final int R0;
    public static final int R2;
    public static final int R3;
    public static final int R4;
    public static final int R5;
    public static final int R6;
    public static final int S;
    public static final int S0;
    public static final int S2;
    public static final int S3;
    public static final int S4;
    public static final int S5;
    public static final int T;
    public static final int T0;
    public static final int T2;
    public static final int T3;
    public static final int T4;
    public static final int T5;
    public static final int T6;
    public static final int U;
    public static final int U0;
    public static final int U2;
    public static final int U4;
    public static final int U5;
    public static final int U6;
    public static final int V;
    public static final int V0;
    public static final int V2;
    public static final int V4;
    public static final int V5;
    public static final int V6;
    public static final int W;
    public static final int W0;
    public static final int W2;
    public static final int W4;
    public static final int W5;
    public static final int X;
    public static final int X0;
    public static final int X2;
    public static final int X4;
    public static final int X5;
    public static final int Y;
    public static final int Y2;
    public static final int Y4;
    public static final int Y5;
    public static final int Z;
    public static final int Z0;
    public static final int Z2;
    public static final int Z4;
    public static final int Z5;
    public static final int a0;
    public static final int a1;
    public static final int a5;
    public static final int a6;
    public static final int b0;
    public static final int b1;
    public static final int b5;
    public static final int b6;
    public static final int c0;
    public static final int c1;
    public static final int c3;
    public static final int c4;
    public static final int c5;
    public static final int c6;
    public static final int d0;
    public static final int d1;
    public static final int d3;
    public static final int d5;
    public static final int d6;
    public static final int e0;
    public static final int e1;
    public static final int e5;
    public static final int e6;
    public static final int f0;
    public static final int f1;
    public static final int f3;
    public static final int f5;
    public static final int f6;
    public static final int g3;
    public static final int g5;
    public static final int g6;
    public static final int h2;
    public static final int h5;
    public static final int h6;
    public static final int i1;
    public static final int i3;
    public static final int i4;
    public static final int i5;
    public static final int i6;
    public static final int j0;
    public static final int j1;
    public static final int j2;
    public static final int j3;
    public static final int j5;
    public static final int j6;
    public static final int k0;
    public static final int k2;
    public static final int k5;
    public static final int k6;
    /**
     * This field has the same name as its enclosing class. Inside this class, the simple name l in
     * an expression means this field, while l used as a type still means the class. Renaming
     * either one changes how the other's uses resolve.
     */
    public static final int l;
    public static final int l0;
    public static final int l1;
    public static final int l2;
    public static final int l3;
    public static final int l4;
    public static final int l5;
    public static final int l6;
    public static final int m;
    public static final int m0;
    public static final int m1;
    public static final int m2;
    public static final int m3;
    public static final int m4;
    public static final int m5;
    public static final int m6;
    public static final int n;
    public static final int n0;
    public static final int n1;
    public static final int n2;
    public static final int n3;
    public static final int n4;
    public static final int n5;
    public static final int n6;
    public static final int o;
    public static final int o0;
    public static final int o2;
    public static final int o4;
    public static final int o5;
    public static final int o6;
    public static final int p;
    public static final int p0;
    public static final int p2;
    public static final int p3;
    public static final int p4;
    public static final int p5;
    public static final int p6;
    public static final int q;
    public static final int q0;
    public static final int q2;
    public static final int q3;
    public static final int q4;
    public static final int q6;
    public static final int r;
    public static final int r0;
    public static final int r2;
    public static final int r3;
    public static final int r4;
    public static final int r5;
    public static final int r6;
    public static final int s;
    public static final int s0;
    public static final int s2;
    public static final int s4;
    public static final int s5;
    public static final int s6;
    public static final int t0;
    public static final int t2;
    public static final int t3;
    public static final int t4;
    public static final int t5;
    public static final int t6;
    public static final int u0;
    public static final int u2;
    public static final int u3;
    public static final int u4;
    public static final int u5;
    public static final int u6;
    public static final int v;
    public static final int v0;
    public static final int v2;
    public static final int v5;
    public static final int v6;
    public static final int w;
    public static final int w0;
    public static final int w2;
    public static final int w3;
    public static final int w5;
    public static final int w6;
    public static final int x0;
    public static final int x2;
    public static final int x3;
    public static final int x5;
    public static final int x6;
    public static final int y0;
    public static final int y2;
    public static final int y3;
    public static final int y5;
    public static final int y6;
    public static final int z0;
    public static final int z2;
    public static final int z4;
    public static final int z5;
    public static final int z6;
    /**
     * Holds 29 ids, so positions 0 to 28 are valid. An index of 29 or more used with this array
     * throws ArrayIndexOutOfBoundsException rather than reading a neighbouring table.
     */
    public static final int[] a = {2130968657, 2130968664, 2130968665, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968886, 2130968911, 2130968912, 2130968946, 2130969042, 2130969049, 2130969055, 2130969056, 2130969060, 2130969080, 2130969100, 2130969243, 2130969352, 2130969406, 2130969425, 2130969426, 2130969566, 2130969570, 2130969690, 2130969702};
    /**
     * Holds a single id, so 0 is its only valid position. Many constants in the static block are
     * 0, and any of them fits this array only if it was taken from this layout.
     */
    public static final int[] b = {16842931};
    /**
     * One id can sit in several arrays at different positions. This id is at 0 here and at 0 in
     * h0, but at 3 in X6. A position never carries over from one array to another, even when the
     * id is shared.
     */
    public static final int[] c = {16843071};
    /**
     * Empty, so no position is valid at all. Reading any element, even at 0, throws
     * ArrayIndexOutOfBoundsException, and its length of zero means a loop over it does nothing.
     */
    public static final int[] d = new int[0];
    /**
     * Shares its first two ids with a, at positions 0 and 1 in both. At position 2 it holds a
     * different id than a does, so an index taken from a is correct here only for those first two
     * slots.
     */
    public static final int[] e = {2130968657, 2130968664, 2130968800, 2130969042, 2130969570, 2130969702};
    /**
     * Two ids, so only positions 0 and 1 exist. Like every array here it stays ascending, with the
     * smaller id first.
     */
    public static final int[] f = {2130968970, 2130969086};
    /**
     * Starts with one id from the lower range and continues with larger ones. That split follows
     * only from the single ascending order every array keeps; it does not mark a separate section.
     */
    public static final int[] g = {16842994, 2130968714, 2130968715, 2130969231, 2130969232, 2130969348, 2130969493, 2130969495};
    /**
     * Holds the same six ids in the same order as J4, yet it is a separate array object. Positions
     * 0 to 5 agree between the two, but a write to an element of one leaves the other unchanged.
     */
    public static final int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = {16842960, 16843161};
    /**
     * Its first id, 16843161, is also the last entry of i (position 1) and the only entry of K4
     * (position 0). This shows how one id takes a different position in each array that lists it.
     */
    public static final int[] j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Eight ids, positions 0 to 7. The three lower-range ids come first because of the ascending
     * order, so a lower-range id added later would shift every larger id up by one.
     */
    public static final int[] k = {16842964, 16843919, 16844096, 2130968946, 2130968971, 2130969220, 2130969221, 2130969541};
    /**
     * Four ids, positions 0 to 3. The gap between the second and third values, where 2130969537 is
     * absent, has no effect on positions: indices count entries, not id values.
     */
    public static final int[] t = {2130969535, 2130969536, 2130969538, 2130969539};
    public static final int[] u = {2130969216, 2130969217};
    public static final int[] x = {16843033, 2130969518, 2130969688, 2130969689};
    public static final int[] y = {16843074, 2130969684, 2130969685, 2130969686};
    /**
     * Seven ids, all in the lower range, so positions run 0 to 6 with no larger ids after them.
     */
    public static final int[] z = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 21 ids, so positions 0 to 20 are valid. One lower-range id at position 0 comes before
     * twenty larger ones.
     */
    public static final int[] A = {16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968928, 2130968929, 2130968930, 2130968931, 2130968933, 2130968934, 2130968935, 2130968936, 2130968997, 2130969021, 2130969030, 2130969125, 2130969223, 2130969618, 2130969653};
    /**
     * The longest table here. Adding an id at the end keeps every existing position, but inserting
     * one shifts every later entry. For example, a new id between the first two entries would move
     * the id now at position 1 to position 2. Every constant naming position 1 or higher for this
     * array would then need raising by one.
     */
    public static final int[] B = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968650, 2130968690, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968717, 2130968718, 2130968748, 2130968757, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968822, 2130968823, 2130968830, 2130968858, 2130968902, 2130968907, 2130968908, 2130968917, 2130968923, 2130968938, 2130968939, 2130968942, 2130968943, 2130968945, 2130969055, 2130969074, 2130969227, 2130969228, 2130969229, 2130969230, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969381, 2130969382, 2130969383, 2130969405, 2130969407, 2130969434, 2130969436, 2130969437, 2130969438, 2130969463, 2130969468, 2130969470, 2130969471, 2130969506, 2130969507, 2130969583, 2130969629, 2130969631, 2130969632, 2130969633, 2130969635, 2130969636, 2130969637, 2130969638, 2130969646, 2130969648, 2130969704, 2130969705, 2130969706, 2130969707, 2130969750, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779};
    /**
     * Seven ids, positions 0 to 6, all from the larger range.
     */
    public static final int[] C = {2130968658, 2130968668, 2130968670, 2130969057, 2130969295, 2130969359, 2130969748};
    /**
     * Nine ids. The one lower-range id sits at position 0, so the eight larger ids occupy
     * positions 1 to 8.
     */
    public static final int[] K = {16843065, 2130969047, 2130969081, 2130969308, 2130969482, 2130969484, 2130969714, 2130969717, 2130969719};
    /**
     * Eleven ids, positions 0 to 10. The run 2130968983 to 2130968987 fills positions 2 to 6
     * without gaps.
     */
    public static final int[] L = {2130968666, 2130968946, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969050, 2130969374, 2130969376, 2130969377};
    public static final int[] M = {2130969095};
    /**
     * Eighteen ids, positions 0 to 17. Its two lower-range ids take positions 0 and 1, which
     * pushes 2130968666 to position 2. In L, that same id sits at position 0.
     */
    public static final int[] O = {16843039, 16843840, 2130968666, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130969037, 2130969374, 2130969376, 2130969377, 2130969380, 2130969475, 2130969478};
    public static final int[] g0 = {2130968634};
    /**
     * Thirteen ids. The value 2130968851 does not appear between 2130968850 and 2130968852, so
     * positions stay contiguous while the ids skip one.
     */
    public static final int[] h0 = {16843071, 16843072, 2130968728, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734, 2130968849, 2130968850, 2130968852, 2130968853, 2130968855};
    /**
     * Seven lower-range ids fill positions 0 to 6, and the first larger id follows at position 7.
     */
    public static final int[] i0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968751, 2130968752, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968773, 2130968774, 2130968775, 2130968777, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968960, 2130969048, 2130969061, 2130969066, 2130969449, 2130969475, 2130969478, 2130969489, 2130969649, 2130969665};
    public static final int[] Y0 = {2130968750, 2130968769, 2130968770, 2130968771, 2130969472, 2130969496, 2130969498};
    public static final int[] g1 = {2130969082, 2130969084, 2130969085};
    public static final int[] h1 = {2130968789, 2130968792};
    public static final int[] k1 = {2130968790, 2130969287, 2130969473};
    /**
     * Twenty ids, positions 0 to 19. The run 2130968973 to 2130968979 fills positions 3 to 9.
     */
    public static final int[] o1 = {2130968805, 2130968806, 2130968856, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968982, 2130969032, 2130969299, 2130969458, 2130969460, 2130969542, 2130969690, 2130969692, 2130969693, 2130969703};
    public static final int[] p1 = {2130969139, 2130969140};
    public static final int[] q1 = {16843173, 16843551, 2130968635};
    public static final int[] r1 = {16843015, 2130968712, 2130968719, 2130968720};
    /**
     * Shares long runs with t1 and v1, but each array has a different number of entries before
     * those runs. For instance, 2130969001 sits at position 36 here, 37 in t1 and 40 in v1. An
     * index taken from one of these three never transfers to another.
     */
    public static final int[] s1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968640, 2130968641, 2130968672, 2130968673, 2130968674, 2130968746, 2130968838, 2130968839, 2130968927, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969206, 2130969219, 2130969342, 2130969343, 2130969389, 2130969397, 2130969403, 2130969427, 2130969428, 2130969429, 2130969722, 2130969724, 2130969726, 2130969755};
    /**
     * Has 25 lower-range ids before the larger ones, against 27 in s1 and 29 in v1. That
     * difference is one reason shared ids land at different positions across these arrays.
     */
    public static final int[] t1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968672, 2130968673, 2130968674, 2130968746, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968835, 2130968838, 2130968839, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969132, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969206, 2130969211, 2130969219};
    public static final int[] u1 = {2130968841, 2130969402};
    /**
     * Unlike s1, it lacks 2130969162 and 2130969185. Each missing entry pulls every later shared
     * id one position lower than its place in s1.
     */
    public static final int[] v1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968576, 2130968640, 2130968641, 2130968672, 2130968673, 2130968674, 2130968746, 2130968838, 2130968839, 2130968901, 2130968927, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969206, 2130969219, 2130969342, 2130969343, 2130969389, 2130969397, 2130969403, 2130969429, 2130969724, 2130969726};
    public static final int[] w1 = {2130969120, 2130969540};
    /**
     * Seven ids. The lone lower-range id at position 0 is the same one that b holds alone.
     */
    public static final int[] x1 = {16842931, 2130969136, 2130969137, 2130969138, 2130969190, 2130969204, 2130969205};
    public static final int[] y1 = {2130968648, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968887, 2130968888, 2130968889, 2130969305};
    public static final int[] z1 = {2130968646, 2130968647, 2130968671, 2130968808, 2130968932, 2130969036, 2130969505, 2130969672};
    public static final int[] A1 = {2130968804, 2130968946, 2130968980, 2130969048, 2130969489, 2130969494};
    public static final int[] B1 = {2130968675, 2130968676};
    /**
     * Seventeen ids, positions 0 to 16. Its only lower-range id takes position 0, ahead of sixteen
     * larger ones.
     */
    public static final int[] E1 = {16842766, 2130968666, 2130968667, 2130968689, 2130968946, 2130968960, 2130968988, 2130968989, 2130969048, 2130969059, 2130969297, 2130969423, 2130969449, 2130969475, 2130969478, 2130969489, 2130969742};
    public static final int[] F1 = {2130968675};
    public static final int[] H1 = {2130969109, 2130969224};
    /**
     * Seven consecutive ids, so the entry at position i equals 2130969022 plus i. For example,
     * position 6 holds 2130969028.
     */
    public static final int[] K1 = {2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028};
    public static final int[] L1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969020, 2130969029, 2130969030, 2130969031, 2130969731};
    public static final int[] M1 = {16843017, 16843264, 2130969033};
    /**
     * Twelve ids, all from the lower range, positions 0 to 11.
     */
    public static final int[] Q1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] R1 = {16843173, 16844052};
    /**
     * Fourteen ids, positions 0 to 13, all from the larger range.
     */
    public static final int[] S1 = {2130968637, 2130968686, 2130968706, 2130968857, 2130968877, 2130969075, 2130969076, 2130969077, 2130969078, 2130969372, 2130969451, 2130969452, 2130969455, 2130969757};
    public static final int[] T1 = {2130969374, 2130969376, 2130969377, 2130969380};
    /**
     * Nineteen ids. Positions 0 to 11 hold lower-range ids and positions 12 to 18 hold larger
     * ones.
     */
    public static final int[] U1 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968879, 2130969035, 2130969342, 2130969344, 2130969722, 2130969724, 2130969726};
    /**
     * Matches X1 for positions 0 to 15, but position 16 holds 2130969759 here and 2130969758 in
     * X1. An index for that slot picks a different id depending on the array.
     */
    public static final int[] V1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968879, 2130969035, 2130969342, 2130969344, 2130969724, 2130969726, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763};
    public static final int[] W1 = {2130968879, 2130968927, 2130969035, 2130969118, 2130969344, 2130969389, 2130969391, 2130969392, 2130969393, 2130969394, 2130969499, 2130969724};
    /**
     * Mirrors V1 except in its tail. The extra 2130969758 at position 16 shifts 2130969759 to
     * 2130969762 into positions 17 to 20, and 2130969763 from V1 is absent.
     */
    public static final int[] X1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968879, 2130969035, 2130969342, 2130969344, 2130969724, 2130969726, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762};
    public static final int[] Y1 = {2130969035, 2130969344, 2130969345, 2130969346, 2130969361, 2130969363, 2130969364, 2130969728, 2130969729, 2130969730, 2130969752, 2130969753, 2130969754};
    /**
     * Holds nine lower-range ids and then six more before the long 2130969144 run starts at
     * position 15. It lacks 2130969178, so the ids after that point sit one slot lower than a
     * plain count from the run's start would give.
     */
    public static final int[] Z1 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968746, 2130968838, 2130968839, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969206, 2130969219, 2130969296, 2130969301, 2130969307, 2130969311};
    public static final int[] a2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968912, 2130968919, 2130969302, 2130969488};
    public static final int[] b2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] c2 = {2130969079, 2130969083};
    public static final int[] d2 = {16843436, 16843437};
    public static final int[] e2 = {2130968659, 2130968660, 2130968661, 2130968662};
    public static final int[] f2 = {2130969264, 2130969265, 2130969266, 2130969267, 2130969268};
    public static final int[] g2 = {16843296};
    /**
     * Twenty-one ids. Position 8 holds 2130968865, the value missing from the otherwise
     * consecutive run in k4.
     */
    public static final int[] i2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968865, 2130968946, 2130969060, 2130969062, 2130969063, 2130969064, 2130969067, 2130969068, 2130969449, 2130969475, 2130969478, 2130969545, 2130969546};
    public static final int[] C2 = {2130968749, 2130969472, 2130969498};
    /**
     * Ten ids, positions 0 to 9. The last three ids are consecutive and fill positions 7 to 9.
     */
    public static final int[] G2 = {16843277, 2130968890, 2130968891, 2130968892, 2130968893, 2130969358, 2130969435, 2130969780, 2130969781, 2130969782};
    public static final int[] P2 = {16843191, 16843192, 16843193, 16843194, 2130969093, 2130969102, 2130969103, 2130969110, 2130969111, 2130969115};
    /**
     * Twelve ids. 2130968752 is absent from the run at positions 2 to 5, so 2130968751 and
     * 2130968753 sit side by side.
     */
    public static final int[] a3 = {16843237, 2130968731, 2130968751, 2130968753, 2130968754, 2130968755, 2130969449, 2130969475, 2130969478, 2130969537, 2130969545, 2130969546};
    /**
     * Holds the same two ids in the same order as e3, but as a separate array object. Positions 0
     * and 1 mean the same in both, while writes to one do not show in the other.
     */
    public static final int[] b3 = {2130968719, 2130969744};
    public static final int[] e3 = {2130968719, 2130969744};
    public static final int[] h3 = {2130969475, 2130969478};
    public static final int[] k3 = {16843958, 16844159, 2130969223};
    public static final int[] o3 = {16842804, 16844159, 2130969223};
    public static final int[] s3 = {2130968791, 2130969119};
    public static final int[] v3 = {2130969351, 2130969567, 2130969691};
    public static final int[] z3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three ids, positions 0 to 22. Thirteen lower-range ids fill positions 0 to 12 before
     * the larger ones begin.
     */
    public static final int[] A3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968636, 2130968842, 2130969067, 2130969068, 2130969360, 2130969483, 2130969709};
    public static final int[] B3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969422, 2130969564};
    public static final int[] C3 = {2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318};
    public static final int[] D3 = {2130968640, 2130968641, 2130968927, 2130969341, 2130969343, 2130969389, 2130969427, 2130969428, 2130969429, 2130969724};
    public static final int[] E3 = {2130969362, 2130969365};
    public static final int[] F3 = {2130968644, 2130968878, 2130969132, 2130969319, 2130969342, 2130969490};
    public static final int[] G3 = {2130968894, 2130969133};
    public static final int[] H3 = {2130969615, 2130969616, 2130969617};
    public static final int[] I3 = {2130968666, 2130968946, 2130969092, 2130969097, 2130969098, 2130969101, 2130969113, 2130969114, 2130969115, 2130969124, 2130969303};
    public static final int[] U3 = {2130969041, 2130969304};
    public static final int[] V3 = {16842964, 16842973, 16843039, 2130968946, 2130969041, 2130969092, 2130969094, 2130969096, 2130969097, 2130969098, 2130969099, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969112, 2130969115, 2130969303, 2130969475, 2130969478};
    public static final int[] W3 = {2130968788, 2130969614};
    /**
     * Nineteen ids. The run 2130969513 to 2130969517 fills positions 11 to 15 and the final run
     * fills 16 to 18.
     */
    public static final int[] X3 = {2130968649, 2130968924, 2130968925, 2130968926, 2130969222, 2130969292, 2130969300, 2130969347, 2130969356, 2130969367, 2130969450, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969710, 2130969711, 2130969712};
    public static final int[] Y3 = {16843126, 16843465, 2130969371};
    public static final int[] Z3 = {2130969534};
    public static final int[] a4 = {16842972, 16843551, 2130969178, 2130969342, 2130969755};
    public static final int[] b4 = {2130969287};
    public static final int[] d4 = {2130969309, 2130969747};
    public static final int[] e4 = {2130969373, 2130969379};
    public static final int[] f4 = {16842948, 16842987, 16842993, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130969134, 2130969448, 2130969504, 2130969527};
    public static final int[] g4 = {2130969088};
    public static final int[] h4 = {2130968682};
    public static final int[] j4 = {16842970, 16843039, 16843296, 16843364, 2130968793, 2130968834, 2130968895, 2130969038, 2130969069, 2130969130, 2130969430, 2130969431, 2130969461, 2130969462, 2130969565, 2130969574, 2130969756};
    /**
     * Ten ids. 2130968865 is missing between 2130968864 and 2130968866, so from position 5 onward
     * each id is one more than 2130968860 plus its position.
     */
    public static final int[] k4 = {2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870};
    public static final int[] v4 = {2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130969475, 2130969478, 2130969545, 2130969546};
    /**
     * Twenty-two ids, positions 0 to 21. Five lower-range ids come first.
     */
    public static final int[] w4 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969039, 2130969040, 2130969122, 2130969123, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969681, 2130969682, 2130969683, 2130969687, 2130969714, 2130969715, 2130969716, 2130969718};
    public static final int[] x4 = {2130969501, 2130969502, 2130969503};
    public static final int[] y4 = {16843039, 2130968613, 2130968642, 2130968663, 2130968666, 2130968667, 2130968946, 2130969293};
    public static final int[] H4 = {16842930, 16843126, 16843131, 16843362, 2130969406};
    public static final int[] I4 = {16842960, 2130968840};
    public static final int[] J4 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] K4 = {16843161};
    public static final int[] L4 = {2130968896};
    public static final int[] M4 = {16843044, 16843045, 16843074, 2130969492, 2130969512, 2130969579, 2130969580, 2130969584, 2130969678, 2130969679, 2130969680, 2130969713, 2130969720, 2130969721};
    public static final int[] N4 = {2130969744};
    public static final int[] O4 = {16842754, 16842994, 16843087};
    /**
     * Twenty-six ids. Positions 0 to 22 hold 2130969587 plus the position. 2130969610 is absent,
     * so positions 23 to 25 hold 2130969611 to 2130969613, one more than that formula.
     */
    public static final int[] P4 = {2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969611, 2130969612, 2130969613};
    /**
     * Sixteen ids. Twelve lower-range ids take positions 0 to 11, so the first larger id is at 12.
     */
    public static final int[] q5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969021, 2130969030, 2130969618, 2130969653};
    public static final int[] E5 = {2130969651};
    /**
     * Holds 65 ids, so positions 0 to 64 are valid. It is long enough for 64, the largest index
     * value set in the static block.
     */
    public static final int[] G5 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968972, 2130969043, 2130969044, 2130969045, 2130969046, 2130969051, 2130969052, 2130969053, 2130969054, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969399, 2130969400, 2130969401, 2130969419, 2130969420, 2130969421, 2130969475, 2130969478, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969571, 2130969572, 2130969573};
    public static final int[] S6 = {16842804, 2130968958, 2130968959};
    /**
     * Thirty ids, positions 0 to 29. The closing run 2130969694 to 2130969701 fills positions 22
     * to 29.
     */
    public static final int[] W6 = {16842927, 16843072, 2130968713, 2130968802, 2130968803, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130969243, 2130969244, 2130969294, 2130969303, 2130969349, 2130969350, 2130969406, 2130969566, 2130969568, 2130969569, 2130969690, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701};
    /**
     * Seven ids, with 2130968666 last at position 6 here. In c7, that same id is at position 1.
     */
    public static final int[] X6 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666};
    public static final int[] Y6 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969722};
    public static final int[] Z6 = {16842960, 2130968656, 2130968836, 2130968837, 2130968941, 2130969133, 2130969339, 2130969389, 2130969528, 2130969723, 2130969725};
    public static final int[] a7 = {2130968840, 2130969444, 2130969445, 2130969446, 2130969447};
    public static final int[] b7 = {16842752, 16842970, 2130969375, 2130969378, 2130969670};
    public static final int[] c7 = {16842964, 2130968666, 2130968667};
    public static final int[] d7 = {16842948};
    /**
     * Three lower-range ids, positions 0 to 2. This is the last array, so all array fields exist
     * before the static block below runs.
     */
    public static final int[] e7 = {16842960, 16842994, 16842995};

    static {
        // Runs once, on first use of the class, after every array initializer above, because
        // statics initialize in textual order. No array is read here, so the order of assignments
        // inside the block has no effect. They are listed by name, which says nothing about
        // position: A0 at the top is 17.
        A0 = 17;
        A2 = 19;
        A4 = 1;
        A5 = 9;
        // A6 through J6 rise one per name from 45 to 54. Further down, a6 through z6 give 19 to
        // 44, and T6, U6 and V6 give 0 to 2.
        A6 = 45;
        B0 = 18;
        B2 = 20;
        B4 = 2;
        B5 = 10;
        B6 = 46;
        C0 = 19;
        C1 = 0;
        C4 = 3;
        C5 = 12;
        C6 = 47;
        // D is 0, and so are D2, N, P, Q2, T6 and many others. Equal values mean the same position
        // only within one array, never the same attribute across arrays.
        D = 0;
        D0 = 20;
        D1 = 1;
        D2 = 0;
        D4 = 4;
        D5 = 14;
        D6 = 48;
        E = 1;
        E0 = 21;
        E2 = 1;
        E4 = 5;
        E6 = 49;
        F = 2;
        F0 = 22;
        F2 = 2;
        F4 = 6;
        F5 = 0;
        F6 = 50;
        G = 3;
        G0 = 23;
        G1 = 0;
        G4 = 7;
        G6 = 51;
        H = 4;
        H0 = 24;
        H2 = 1;
        H5 = 0;
        H6 = 52;
        I = 5;
        I0 = 25;
        I1 = 0;
        I2 = 2;
        I5 = 1;
        I6 = 53;
        J = 6;
        J0 = 26;
        J1 = 1;
        J2 = 3;
        J3 = 0;
        J5 = 2;
        J6 = 54;
        K0 = 27;
        K2 = 4;
        K3 = 1;
        K5 = 3;
        // J6 is 54 and K6 is 57, and no constant in this block equals 55 or 56. Those two
        // positions have no name here, so a new name for either takes the free value without
        // renumbering the rest.
        K6 = 57;
        L0 = 28;
        L2 = 6;
        L3 = 2;
        L5 = 4;
        L6 = 58;
        M0 = 29;
        M2 = 7;
        M3 = 3;
        M5 = 5;
        M6 = 59;
        N = 0;
        N0 = 30;
        N1 = 0;
        N2 = 8;
        N3 = 4;
        N5 = 6;
        N6 = 60;
        O0 = 31;
        O1 = 1;
        O2 = 9;
        O3 = 5;
        O5 = 7;
        O6 = 61;
        // P through Z step from 0 to 10, and a0 through f0 carry on from 11 to 16, while j0
        // restarts at 0. A name's position cannot be guessed from its neighbours in the listing.
        P = 0;
        P0 = 32;
        P1 = 2;
        P3 = 6;
        P5 = 8;
        P6 = 62;
        Q = 1;
        Q0 = 33;
        Q2 = 0;
        Q3 = 7;
        Q4 = 0;
        Q5 = 9;
        Q6 = 63;
        R = 2;
        R0 = 34;
        R2 = 1;
        R3 = 8;
        R4 = 1;
        R5 = 10;
        // R6 is 64, the largest value set here. It can only be used with an array of at least 65
        // ids, such as G5, whose 65 entries give positions 0 to 64.
        R6 = 64;
        S = 3;
        S0 = 35;
        S2 = 2;
        S3 = 9;
        S4 = 2;
        S5 = 11;
        T = 4;
        T0 = 36;
        T2 = 3;
        T3 = 10;
        T4 = 3;
        T5 = 12;
        T6 = 0;
        U = 5;
        U0 = 37;
        U2 = 4;
        U4 = 4;
        U5 = 13;
        U6 = 1;
        V = 6;
        // U0 is 37 and V0 is 39, so 38 is skipped in the run from j0 to X0. Elsewhere t6 does
        // equal 38, which shows that equal numbers in different runs are unrelated.
        V0 = 39;
        V2 = 5;
        V4 = 5;
        V5 = 14;
        V6 = 2;
        W = 7;
        W0 = 40;
        W2 = 6;
        W4 = 6;
        W5 = 15;
        X = 8;
        X0 = 41;
        X2 = 7;
        X4 = 7;
        X5 = 16;
        Y = 9;
        Y2 = 8;
        Y4 = 8;
        Y5 = 17;
        Z = 10;
        Z0 = 0;
        Z2 = 9;
        Z4 = 9;
        Z5 = 18;
        a0 = 11;
        a1 = 1;
        a5 = 10;
        a6 = 19;
        b0 = 12;
        b1 = 2;
        b5 = 11;
        b6 = 20;
        c0 = 13;
        c1 = 3;
        c3 = 0;
        // c4, i4, l4, z4 and Q4 are each 0, so each one names the first entry of whatever array it
        // is used with. The array, not the constant, decides which id is read.
        c4 = 0;
        c5 = 12;
        c6 = 21;
        d0 = 14;
        d1 = 4;
        d3 = 1;
        d5 = 13;
        d6 = 22;
        e0 = 15;
        e1 = 5;
        e5 = 14;
        e6 = 23;
        f0 = 16;
        f1 = 6;
        f3 = 0;
        f5 = 15;
        f6 = 24;
        g3 = 1;
        g5 = 16;
        g6 = 25;
        h2 = 0;
        h5 = 17;
        h6 = 26;
        i1 = 0;
        i3 = 0;
        i4 = 0;
        i5 = 18;
        i6 = 27;
        j0 = 0;
        j1 = 1;
        j2 = 0;
        j3 = 1;
        j5 = 19;
        j6 = 28;
        k0 = 1;
        k2 = 1;
        k5 = 20;
        k6 = 29;
        // This assignment sets the int field l, not the class of the same name. It is 0, and m
        // through s follow with 1 to 7.
        l = 0;
        l0 = 2;
        l1 = 0;
        l2 = 2;
        l3 = 0;
        l4 = 0;
        l5 = 21;
        l6 = 30;
        m = 1;
        m0 = 3;
        m1 = 1;
        m2 = 3;
        m3 = 1;
        m4 = 1;
        m5 = 22;
        m6 = 31;
        n = 2;
        n0 = 4;
        n1 = 2;
        n2 = 4;
        n3 = 2;
        n4 = 2;
        n5 = 23;
        n6 = 32;
        o = 3;
        o0 = 5;
        o2 = 5;
        o4 = 3;
        o5 = 24;
        o6 = 33;
        p = 4;
        p0 = 6;
        p2 = 6;
        p3 = 0;
        p4 = 4;
        p5 = 25;
        p6 = 34;
        q = 5;
        q0 = 7;
        q2 = 7;
        q3 = 1;
        q4 = 5;
        q6 = 35;
        r = 6;
        r0 = 8;
        r2 = 8;
        r3 = 2;
        r4 = 6;
        r5 = 0;
        r6 = 36;
        s = 7;
        s0 = 9;
        s2 = 9;
        s4 = 7;
        s5 = 1;
        s6 = 37;
        t0 = 10;
        t2 = 10;
        t3 = 0;
        t4 = 8;
        t5 = 2;
        t6 = 38;
        u0 = 11;
        u2 = 11;
        u3 = 1;
        u4 = 9;
        u5 = 3;
        u6 = 39;
        v = 0;
        v0 = 12;
        v2 = 12;
        v5 = 4;
        v6 = 40;
        w = 1;
        w0 = 13;
        w2 = 13;
        w3 = 0;
        w5 = 5;
        w6 = 41;
        x0 = 14;
        x2 = 14;
        x3 = 1;
        x5 = 6;
        x6 = 42;
        y0 = 15;
        y2 = 15;
        y3 = 2;
        y5 = 7;
        y6 = 43;
        z0 = 16;
        z2 = 16;
        // z4 is 0 while A4 through G4 hold 1 to 7. Because the block is ordered by name, position
        // 0 is assigned after positions 1 to 7.
        z4 = 0;
        z5 = 8;
        // z6 is 44, one below A6 at 45, which is assigned near the top of the block. That
        // ascending count starts at one end of the listing and ends at the other.
        z6 = 44;
    }
}
