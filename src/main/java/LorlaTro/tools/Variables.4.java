package LorlaTro.tools;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.Data;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

import java.nio.ByteBuffer;

public class Variables {
    private static long myLcgState;

	private static StringIntMap cloud_initialValues = new StringIntMap(MemorySupport.StringMemory);

	public static int[] global_intVolatile;

	public static int[] global_intPersistent;

	public static int[] global_intCloud;

	public static void resetPersistentVariables() {
		Platform.getFactory().getStorage().removeProperty("PersistentVariablesRecord");

		initPersistentVariablesToDefault();
	}

	public static final void initGlobalVariablesToDefault() {
		global_intVolatile[320] = 0;
		global_intVolatile[319] = 0;
		global_intVolatile[318] = 0;
		global_intVolatile[317] = 0;
		global_intVolatile[316] = 0;
		global_intVolatile[315] = 0;
		global_intVolatile[314] = 0;
		global_intVolatile[313] = 0;
		global_intVolatile[312] = 0;
		global_intVolatile[311] = 2880;
		global_intVolatile[310] = 0;
		global_intVolatile[309] = 0;
		global_intVolatile[308] = 0;
		global_intVolatile[307] = 0;
		global_intVolatile[306] = 0;
		global_intVolatile[305] = 0;
		global_intVolatile[304] = 2880;
		global_intVolatile[303] = 0;
		global_intVolatile[302] = 0;
		global_intVolatile[301] = 0;
		global_intVolatile[300] = 20160;
		global_intVolatile[299] = 17280;
		global_intVolatile[298] = 2897280;
		global_intVolatile[297] = 0;
		global_intVolatile[296] = 0;
		global_intVolatile[295] = 0;
		global_intVolatile[294] = 0;
		global_intVolatile[293] = 305280;
		global_intVolatile[292] = 345600;
		global_intVolatile[291] = 576000;
		global_intVolatile[290] = 0;
		global_intVolatile[289] = 0;
		global_intVolatile[288] = 0;
		global_intVolatile[287] = 0;
		global_intVolatile[286] = 14400;
		global_intVolatile[285] = 37440;
		global_intVolatile[284] = 34560;
		global_intVolatile[283] = 31680;
		global_intVolatile[282] = 28800;
		global_intVolatile[281] = 25920;
		global_intVolatile[280] = 23040;
		global_intVolatile[279] = 20160;
		global_intVolatile[278] = 17280;
		global_intVolatile[277] = 0;
		global_intVolatile[276] = 14400;
		global_intVolatile[275] = 17280;
		global_intVolatile[274] = 0;
		global_intVolatile[273] = 14400;
		global_intVolatile[272] = 11520;
		global_intVolatile[271] = 2894400;
		global_intVolatile[270] = 2891520;
		global_intVolatile[269] = 0;
		global_intVolatile[268] = 14400;
		global_intVolatile[267] = 11520;
		global_intVolatile[266] = 8640;
		global_intVolatile[265] = 5760;
		global_intVolatile[264] = 2880;
		global_intVolatile[263] = 0;
		global_intVolatile[262] = 0;
		global_intVolatile[261] = 0;
		global_intVolatile[260] = 0;
		global_intVolatile[259] = 0;
		global_intVolatile[258] = 115200;
		global_intVolatile[257] = 28800;
		global_intVolatile[256] = 57600;
		global_intVolatile[255] = 0;
		global_intVolatile[254] = 0;
		global_intVolatile[253] = 86400;
		global_intVolatile[252] = 0;
		global_intVolatile[251] = 0;
		global_intVolatile[250] = 2880;
		global_intVolatile[249] = 2880;
		global_intVolatile[248] = 0;
		global_intVolatile[247] = 8640;
		global_intVolatile[246] = 14400;
		global_intVolatile[245] = 0;
		global_intVolatile[244] = 0;
		global_intVolatile[243] = 0;
		global_intVolatile[242] = 285120;
		global_intVolatile[241] = 0;
		global_intVolatile[240] = 0;
		global_intVolatile[239] = 0;
		global_intVolatile[238] = 0;
		global_intVolatile[237] = 0;
		global_intVolatile[236] = 0;
		global_intVolatile[235] = 0;
		global_intVolatile[234] = 214560000;
		global_intVolatile[233] = 0;
		global_intVolatile[232] = 43200;
		global_intVolatile[231] = 0;
		global_intVolatile[230] = 0;
		global_intVolatile[229] = 0;
		global_intVolatile[228] = 2880;
		global_intVolatile[227] = 25920;
		global_intVolatile[226] = 0;
		global_intVolatile[225] = 0;
		global_intVolatile[224] = 0;
		global_intVolatile[223] = 0;
		global_intVolatile[222] = 2880;
		global_intVolatile[221] = 0;
		global_intVolatile[220] = 2880;
		global_intVolatile[219] = 0;
		global_intVolatile[218] = 0;
		global_intVolatile[217] = 293760;
		global_intVolatile[216] = 302400;
		global_intVolatile[215] = 296640;
		global_intVolatile[214] = 290880;
		global_intVolatile[213] = 299520;
		global_intVolatile[212] = 0;
		global_intVolatile[211] = 0;
		global_intVolatile[210] = 0;
		global_intVolatile[209] = 0;
		global_intVolatile[208] = 28800;
		global_intVolatile[207] = 0;
		global_intVolatile[206] = 0;
		global_intVolatile[205] = 0;
		global_intVolatile[204] = 0;
		global_intVolatile[203] = 0;
		global_intVolatile[202] = 4320000;
		global_intVolatile[201] = 0;
		global_intVolatile[200] = 0;
		global_intVolatile[199] = 0;
		global_intVolatile[198] = 0;
		global_intVolatile[197] = 0;
		global_intVolatile[196] = 0;
		global_intVolatile[195] = 0;
		global_intVolatile[194] = 0;
		global_intVolatile[193] = 0;
		global_intVolatile[192] = 0;
		global_intVolatile[191] = 0;
		global_intVolatile[190] = 0;
		global_intVolatile[189] = 0;
		global_intVolatile[188] = 0;
		global_intVolatile[187] = 0;
		global_intVolatile[186] = 0;
		global_intVolatile[185] = 0;
		global_intVolatile[184] = 0;
		global_intVolatile[183] = 1465920;
		global_intVolatile[182] = 1468800;
		global_intVolatile[181] = 0;
		global_intVolatile[180] = 2880;
		global_intVolatile[179] = 0;
		global_intVolatile[178] = 0;
		global_intVolatile[177] = 0;
		global_intVolatile[176] = 0;
		global_intVolatile[175] = 0;
		global_intVolatile[174] = 0;
		global_intVolatile[173] = 0;
		global_intVolatile[172] = 0;
		global_intVolatile[171] = 0;
		global_intVolatile[170] = 2880;
		global_intVolatile[169] = 0;
		global_intVolatile[168] = 0;
		global_intVolatile[167] = 0;
		global_intVolatile[166] = 0;
		global_intVolatile[165] = 0;
		global_intVolatile[164] = 0;
		global_intVolatile[163] = 28797120;
		global_intVolatile[162] = 5760;
		global_intVolatile[161] = 14400;
		global_intVolatile[160] = 144000;
		global_intVolatile[159] = -2880;
		global_intVolatile[158] = 2880;
		global_intVolatile[157] = 0;
		global_intVolatile[156] = 2880;
		global_intVolatile[155] = 11520;
		global_intVolatile[154] = 8640;
		global_intVolatile[153] = 2880;
		global_intVolatile[152] = 288000;
		global_intVolatile[151] = 5760;
		global_intVolatile[150] = 2880;
		global_intVolatile[149] = 0;
		global_intVolatile[148] = 31680;
		global_intVolatile[147] = 28800;
		global_intVolatile[146] = 11520;
		global_intVolatile[145] = 5760;
		global_intVolatile[144] = 8640;
		global_intVolatile[143] = 2880;
		global_intVolatile[142] = 66240;
		global_intVolatile[141] = 63360;
		global_intVolatile[140] = 60480;
		global_intVolatile[139] = 57600;
		global_intVolatile[138] = 0;
		global_intVolatile[137] = 2903040;
		global_intVolatile[136] = 2900160;
		global_intVolatile[135] = 2897280;
		global_intVolatile[134] = 2894400;
		global_intVolatile[133] = 2888640;
		global_intVolatile[132] = 2885760;
		global_intVolatile[131] = 2880000;
		global_intVolatile[130] = 2882880;
		global_intVolatile[129] = 288000000;
		global_intVolatile[128] = 0;
		global_intVolatile[127] = 0;
		global_intVolatile[126] = 0;
		global_intVolatile[125] = 0;
		global_intVolatile[124] = 0;
		global_intVolatile[123] = 0;
		global_intVolatile[122] = 0;
		global_intVolatile[121] = 0;
		global_intVolatile[120] = 0;
		global_intVolatile[119] = 0;
		global_intVolatile[118] = 0;
		global_intVolatile[117] = 0;
		global_intVolatile[116] = 0;
		global_intVolatile[115] = 0;
		global_intVolatile[114] = 0;
		global_intVolatile[113] = 0;
		global_intVolatile[112] = 0;
		global_intVolatile[111] = 2995200;
		global_intVolatile[110] = 0;
		global_intVolatile[109] = 0;
		global_intVolatile[108] = 0;
		global_intVolatile[107] = 0;
		global_intVolatile[106] = 0;
		global_intVolatile[105] = 216000;
		global_intVolatile[104] = 2880;
		global_intVolatile[103] = 2966400;
		global_intVolatile[102] = 0;
		global_intVolatile[101] = 0;
		global_intVolatile[100] = 1440000;
		global_intVolatile[99] = 2937600;
		global_intVolatile[98] = 2908800;
		global_intVolatile[97] = 2246400;
		global_intVolatile[96] = 144000;
		global_intVolatile[95] = 1872000;
		global_intVolatile[94] = 0;
		global_intVolatile[93] = 2880000;
		global_intVolatile[92] = 1468800;
		global_intVolatile[91] = 0;
		global_intVolatile[90] = 115200;
		global_intVolatile[89] = 1728000;
		global_intVolatile[88] = 2880;
		global_intVolatile[87] = 2880;
		global_intVolatile[86] = 0;
		global_intVolatile[85] = 2880;
		global_intVolatile[84] = 0;
		global_intVolatile[83] = 0;
		global_intVolatile[82] = 106560;
		global_intVolatile[81] = 0;
		global_intVolatile[80] = 0;
		global_intVolatile[79] = 8640;
		global_intVolatile[78] = 576;
		global_intVolatile[77] = 1411200;
		global_intVolatile[76] = 2171520;
		global_intVolatile[75] = 2165760;
		global_intVolatile[74] = 2021760;
		global_intVolatile[73] = 2018880;
		global_intVolatile[72] = 2160000;
		global_intVolatile[71] = 0;
		global_intVolatile[70] = 432000;
		global_intVolatile[69] = 0;
		global_intVolatile[68] = 0;
		global_intVolatile[67] = 0;
		global_intVolatile[66] = 504000;
		global_intVolatile[65] = 11520;
		global_intVolatile[64] = 8640;
		global_intVolatile[63] = 5760;
		global_intVolatile[62] = 2880;
		global_intVolatile[61] = 2016000;
		global_intVolatile[60] = 2880;
		global_intVolatile[59] = 0;
		global_intVolatile[58] = 1149120;
		global_intVolatile[57] = 2880;
		global_intVolatile[56] = 1301760;
		global_intVolatile[55] = 0;
		global_intVolatile[54] = 345600;
		global_intVolatile[53] = 0;
		global_intVolatile[52] = 0;
		global_intVolatile[51] = 5760;
		global_intVolatile[50] = 8640;
		global_intVolatile[49] = 2880;
		global_intVolatile[48] = 0;
		global_intVolatile[47] = 2880;
		global_intVolatile[46] = 0;
		global_intVolatile[45] = 0;
		global_intVolatile[44] = 0;
		global_intVolatile[43] = 28800;
		global_intVolatile[42] = 28800;
		global_intVolatile[41] = 0;
		global_intVolatile[40] = 14400;
		global_intVolatile[39] = 2880;
		global_intVolatile[38] = 100800;
		global_intVolatile[37] = 2304;
		global_intVolatile[36] = 2880;
		global_intVolatile[35] = 0;
		global_intVolatile[34] = 1728000;
		global_intVolatile[33] = 1440000;
		global_intVolatile[32] = 1152000;
		global_intVolatile[31] = 1209600;
		global_intVolatile[30] = 23040;
		global_intVolatile[29] = 0;
		global_intVolatile[28] = 20160;
		global_intVolatile[27] = 2880;
		global_intVolatile[26] = 2188800;
		global_intVolatile[25] = 115200;
		global_intVolatile[24] = 8640;
		global_intVolatile[23] = 0;
		global_intVolatile[22] = 5760;
		global_intVolatile[21] = 14400;
		global_intVolatile[20] = 11520;
		global_intVolatile[19] = 17280;
		global_intVolatile[18] = 90;
		global_intVolatile[17] = 0;
		global_intVolatile[16] = 2880;
		global_intVolatile[15] = 2880;
		global_intVolatile[14] = 23040;
		global_intVolatile[13] = 20160;
		global_intVolatile[12] = 17280;
		global_intVolatile[11] = 14400;
		global_intVolatile[10] = 25920;
		global_intVolatile[9] = 51840;
		global_intVolatile[8] = 0;
		global_intVolatile[7] = 2880;
		global_intVolatile[6] = 720;
		global_intVolatile[5] = 0;
		global_intVolatile[4] = 0;
		global_intVolatile[3] = 11520;
		global_intVolatile[2] = 8640;
		global_intVolatile[1] = 5760;
		global_intVolatile[0] = 2880;
	}

   private static final void lcgInit(long seed) {
      myLcgState = seed;
   }

   // Advances the 64-bit LCG and returns its top byte as the next key byte.
   private static final byte nextLcgByte() {
      myLcgState = myLcgState * 6364136223846793005L + 1442695040888963407L;
      return (byte)((myLcgState >> 56) & 0xffL);
   }

   public static final byte[] serializeSimpleTable(StringIntMap table)
         throws Exception {
      byte[] data = new byte[100 * 1024];
      ByteBuffer buffer = ByteBuffer.wrap(data);

      buffer.putInt(1);
      long seed = System.currentTimeMillis();
      buffer.putLong(seed);

      if (table == null) {
         byte[] plainData = Data.toByteArray(buffer);
         MemorySupport.release(buffer);
         MemorySupport.release(data);
         return plainData;
      }

      GenericIterator<String> e = table.keys();
      for (; e.hasNext();) {
         String key = e.next();
         Data.writeUTF(buffer, key);
         buffer.putInt(table.get(key));
      }

      byte[] plainData = Data.toByteArray(buffer);
      MemorySupport.release(buffer);
      MemorySupport.release(data);

      // The 12-byte header (version and seed) stays in clear.
      lcgInit(seed);
      for (int i = 12; i < plainData.length; i++) {
         plainData[i] ^= nextLcgByte();
      }

      return plainData;
   }

   public static final StringIntMap deserializeSimpleTable(byte[] data)
         throws Exception {
      StringIntMap result = new StringIntMap(MemorySupport.StringMemory);

      if (data == null) {
         return result;
      }

      ByteBuffer buffer = ByteBuffer.wrap(data);
      int version = buffer.getInt();
      if (version != 1) {
         return result;
      }

      long seed = buffer.getLong();
      lcgInit(seed);
      for (int i = 12; i < data.length; i++) {
         data[i] ^= nextLcgByte();
      }

      MemorySupport.release(buffer);
      buffer = ByteBuffer.wrap(data, 12, data.length - 12);

      while (buffer.hasRemaining()) {
         String key = Data.readUTF(buffer);
         int value = buffer.getInt();
         result.put(key, value);
      }

      MemorySupport.release(buffer);

      return result;
   }

   public static StringIntMap getInitialCloudVars() {
      synchronized (cloud_initialValues) {
         return new StringIntMap(cloud_initialValues);
      }
   }

   public static void setInitialCloudVar(String key, int precisedValue) {
      synchronized (cloud_initialValues) {
         cloud_initialValues.put(key, precisedValue);
      }
   }

   public static int getVolatileVariable(int index) {
      return global_intVolatile[index];
   }

   public static int getPersistentVariable(int index) {
      return global_intPersistent[index];
   }

   public static int getCloudVariable(int index) {
      return global_intCloud[index];
   }

   public static void setVolatileVariable(int index, int value) {
      global_intVolatile[index] = value;
   }

   public static void setPersistentVariable(int index, int value) {
      global_intPersistent[index] = value;
   }

   public static void setCloudVariable(int index, int value) {
      global_intCloud[index] = value;
   }
}
