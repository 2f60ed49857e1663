/*
 * Tests two platform services under Robolectric. The factory's JSON helper writes a string map to
 * JSON text and parses it back, reads nested objects and arrays, and rejects bad input. The
 * Android accelerometer is fed one sensor event, and the test reads the tilt and force it derives
 * after each updateAcceleration.
 */
package com.norrolio.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.norrolio.runtime.StringStringMap;
import com.norrolio.support.MemorySupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import platforms.base.PlatformJSONObject;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformServicesTest {

	@Test
	public void jsonRoundTripGivesNullForAMissingKey() throws Exception {
		PlatformJSON aJson = Platform.getFactory().getJson();
		StringStringMap aParams = new StringStringMap(MemorySupport.StringMemory);
		aParams.put("Quantity", "3");
		aParams.put("UniqueId", "a \"quoted\" id");

		// The quotes in the id must survive escaping in mapToJsonObjectString and unescaping in
		// parseJson; keys never written read back as null instead of throwing.
		PlatformJSONObject aData = aJson.parseJson(aJson.mapToJsonObjectString(aParams));
		assertEquals("3", aData.getString("Quantity"));
		assertEquals("a \"quoted\" id", aData.getString("UniqueId"));
		assertNull(aData.getString("RequestId"));
		assertNull(aData.getArray("data"));

		// A request as the social networks read it: a nested object comes back as its JSON text.
		PlatformJSONObject aRequest = aJson.parseJson("{\"from\":{\"id\":\"42\"},\"data\":[{\"id\":\"r1\"}]}");
		// getString on an object value gives its JSON text, so that text is parsed again to reach
		// the inner id.
		assertEquals("42", aJson.parseJson(aRequest.getString("from")).getString("id"));
		assertEquals(1, aRequest.getArray("data").getLength());
		assertEquals("r1", aRequest.getArray("data").getObject(0).getString("id"));

		try {
			// Truncated text and null input both raise PlatformJsonParseException; fail() catches
			// a parse that returns instead.
			aJson.parseJson("{\"Quantity\":");
			fail();
		} catch (PlatformJsonParseException aExpected) {
		}
		try {
			aJson.parseJson(null);
			fail();
		} catch (PlatformJsonParseException aExpected) {
		}
	}

	@Test
	public void sensorEventGivesTiltInTheGameScale() {
		AndroidAccelerometer aAccelerometer = new AndroidAccelerometer();
		// Right side down by half of gravity, lying otherwise flat.
		aAccelerometer.onSensorChanged(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { -SensorManager.STANDARD_GRAVITY / 2, 0f, SensorManager.STANDARD_GRAVITY })
				.build());
		// Sensor values reach the getters only after updateAcceleration; a raw z of one gravity
		// reads as gravity times 2880, cut to int.
		aAccelerometer.updateAcceleration();
		assertEquals(144000, aAccelerometer.getTiltX());
		assertEquals(0, aAccelerometer.getTiltY());
		assertEquals((int) (SensorManager.STANDARD_GRAVITY * 2880), aAccelerometer.getDeviceForceZ());

		// With this sensitivity the same event gives twice the tilt, 288000, and the Y calibration
		// of -14400 turns a flat Y of 0 into 14400.
		aAccelerometer.setSensitivityX(3 * 2880);
		aAccelerometer.setYCalibration(-14400);
		aAccelerometer.updateAcceleration();
		assertEquals(288000, aAccelerometer.getTiltX());
		assertEquals(14400, aAccelerometer.getTiltY());

		// requestReset zeroes the tilt at once, with no further updateAcceleration.
		aAccelerometer.requestReset();
		assertEquals(0, aAccelerometer.getTiltX());
	}
}
