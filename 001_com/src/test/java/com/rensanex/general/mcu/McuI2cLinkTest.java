/*
 * Checks that MCU frames are routed by message type. Two temporary files are registered as the
 * device paths of a normal MCU and an RGB MCU. One colour is sent through AmbientLightingBusiness
 * and one through RGBControl. The test then polls each file for the exact byte frame it expects
 * and checks that neither frame reached the other file.
 */
package com.rensanex.general.mcu;

import com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness;
import com.rensanex.vdp.mcu.colorlight.RGBControl;
import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;
import com.rensanex.vdp.mcu.enum_constant.RgbModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The MCU link as InitService joins it: MCUBusiniess registers each MCU's device node with the
 * I2C layer (the i2c stand-in opens it as a file) and routes each frame the app sends to the
 * device whose message type matches.
 */
@RunWith(RobolectricTestRunner.class)
public class McuI2cLinkTest {

    /**
     * Scans every start position for an exact byte match and returns false if the frame is longer
     * than the file.
     */
    private static boolean contains(File f, byte[] frame) throws Exception {
        byte[] b = Files.readAllBytes(f.toPath());
        for (int i = 0; i + frame.length <= b.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(b, i, i + frame.length), frame)) {
                return true;
            }
        }
        return false;
    }

    private static boolean arrives(File f, byte[] frame) throws Exception {
        // Polls up to 100 times at 20 ms, about 2 s in all, so a frame written after the call
        // returns still counts.
        for (int i = 0; i < 100 && !contains(f, frame); i++) {
            Thread.sleep(20);
        }
        return contains(f, frame);
    }

    @Test
    public void framesGoToTheDeviceOfTheirMessageType() throws Exception {
        File mcu = File.createTempFile("i2c-mcu", ".dev");
        File rgb = File.createTempFile("i2c-rgb", ".dev");
        mcu.deleteOnExit();
        rgb.deleteOnExit();
        // Both beans share the same -1 and 0x52 arguments and differ only by path and message
        // type, so the file a frame lands in shows which type picked it.
        MCUBusiniess.getInstance().init(RuntimeEnvironment.getApplication(), Arrays.asList(
                new McuBean(mcu.getPath(), -1, (byte) 0x52, McuMessageEnum.MCU_MESSAGE_NORMAL),
                new McuBean(rgb.getPath(), -1, (byte) 0x52, McuMessageEnum.MCU_MESSAGE_RGB)));

        AmbientLightingBusiness.getInstance().setColor(new byte[]{10, 20, 30, 1, 5});
        RGBControl.getInstance().setColor(RgbModeEnum.RGB_BREATH, 10, 20, 30);

        // The colour bytes 10, 20, 30, 1 and 5 passed above appear here as 0x0A, 0x14, 0x1E, 0x01
        // and 0x05.
        byte[] ambient = {(byte) 0xFF, 0x55, 0x0B, 0x0F, 0x01, 0x0A, 0x14, 0x1E, 0x01, 0x05, 0x37};
        byte[] breath = {(byte) 0xFF, 0x55, 0x09, 0x10, 0x08, 0x0A, 0x14, 0x1E, (byte) 0xDD};
        assertTrue("the ambient colour reaches the MCU", arrives(mcu, ambient));
        assertTrue("the RGB light's colour reaches the RGB MCU", arrives(rgb, breath));
        // The cross checks show that each frame went to only one device.
        assertFalse(contains(mcu, breath));
        assertFalse(contains(rgb, ambient));
    }
}
