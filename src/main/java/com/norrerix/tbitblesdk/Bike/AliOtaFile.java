/*
 * Loads a firmware image into memory and prepares it for over-the-air transfer over Bluetooth LE.
 * The constructor reads the stream into a byte array and works out how many blocks the image
 * spans. init then takes the negotiated MTU and builds each block as a packet holding the 8-byte
 * version code, a 2-byte block index and that block's slice of data, and cuts the packet into
 * chunks. getBlock returns those chunks, so init must run before it.
 */
package com.norrerix.tbitblesdk.Bike;

import com.norrerix.tbitblesdk.Bike.util.PacketUtil;
import com.norrerix.tbitblesdk.Bike.util.SequenceIFactory;
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AliOtaFile {

    private InputStream inputStream;
    private int bytesAvailable;
    private byte[] bytes;
    private short crc;
    private int fileChunkSize = 20;
    /**
     * The constructor replaces this with 22 protocol bytes plus the caller's data size per block.
     */
    private int fileBlockTotalSize = 22;
    private int fileBlockProtocolSize = 22;
    private int numberOfBlocks = -1;
    private int chunksPerBlockCount;
    private int totalChunkCount;
    /**
     * Indexed first by block, then by chunk within that block.
     */
    private byte[][][] blocks; // {[{01} {02} {03}], [{04} {05} {06}], ...}
    private byte[] versionCode = new byte[8];

    private AliOtaFile(InputStream inputStream, byte[] versionCode, int fileBlockSize, short crc) throws IOException {
        this.inputStream = inputStream;
        bytesAvailable = inputStream.available();
        bytes = new byte[bytesAvailable];
        this.inputStream.read(bytes);
        this.crc = crc;
        // Copies at most 8 bytes, so a shorter code leaves the rest zero and a longer one is cut.
        System.arraycopy(versionCode, 0, this.versionCode, 0, Math.min(versionCode.length, this.versionCode.length));
        fileBlockTotalSize = fileBlockProtocolSize + fileBlockSize;
        // For example, a 1000-byte image with 256-byte blocks gives ceil(3.906) = 4 blocks, and
        // the last one holds 232 bytes.
        numberOfBlocks = (int)Math.ceil(bytes.length / (double)fileBlockSize);
    }

    public static AliOtaFile getByFile(File file, byte[] versionCode, int fileBlockSize, short crc) throws IOException {
        return new AliOtaFile(new FileInputStream(file), versionCode, fileBlockSize, crc);
    }

    public int getFileBlockSize() {
        return fileBlockTotalSize - fileBlockProtocolSize;
    }

    public int getNumberOfBytes() {
        return bytes.length;
    }

    public short getCrc() {
        return crc;
    }

    public int getBytesAvailable() {
        return bytesAvailable;
    }

    public byte[] getVersionCode() {
        return versionCode;
    }

    public void init(int MTU) {
        // Subtracting 3 leaves room for the ATT write header, so MTU 23 gives 20-byte chunks.
        fileChunkSize = MTU - 3;
        // With 256-byte blocks the total is 278, so 20-byte chunks give 14 per full block.
        chunksPerBlockCount = (int)Math.ceil(fileBlockTotalSize / (double)fileChunkSize);
        initBlocks();
    }

    private void initBlocksSuota() {
        blocks = new byte[numberOfBlocks][][];
        int chunksIndex = 0;
        for (int i = 0, bytesIndex = 0; i < numberOfBlocks; i++) {
            int blockTotalSize = fileBlockTotalSize;
            if (i + 1 == numberOfBlocks) {
                // The last block counts only the remaining data, which is 232 + 22 = 254 in the
                // example above, giving 13 chunks.
                blockTotalSize = bytes.length - bytesIndex + fileBlockProtocolSize;
            }
            int chunkCount = (int)Math.ceil(blockTotalSize / (double)fileChunkSize);
            blocks[i] = new byte[chunkCount][];

            int blockNormalSize = blockTotalSize - fileBlockProtocolSize;
            // The block holds the version code at bytes 0 to 7, the block index at 8 and 9, and
            // the data from byte 10 on.
            byte[] block = new byte[blockNormalSize + 10];
            System.arraycopy(versionCode, 0, block, 0, versionCode.length);
            System.arraycopy(ByteUtil.shortToByte((short) i), 0, block, 8, 2);
            System.arraycopy(bytes, bytesIndex, block, 10, Math.min(bytes.length - bytesIndex, blockNormalSize));

            byte sequenceId = (byte) SequenceIFactory.createSequenceId();
            byte[] packet = PacketUtil
                    .createPacket(sequenceId, (byte) 1, (byte) 22, ByteUtil.byteArrayToBoxed(block))
                    .toByteArray();

            bytesIndex += blockNormalSize;

            // The loop steps through blockTotalSize, while packetIndex tracks the read position in
            // the packet, and the length is cut so that no slice runs past the packet end.
            for (int blockIndex = 0, packetIndex = 0, chunkIndex = 0; blockIndex < blockTotalSize; blockIndex += fileChunkSize) {
                int length = fileChunkSize;
                if (length + packetIndex > packet.length)
                    length = packet.length - packetIndex;
                else if (length + blockIndex > blockTotalSize)
                    length = fileBlockTotalSize % length;
                byte[] copyOfRange = Arrays.copyOfRange(packet, packetIndex, packetIndex + length);
                blocks[i][chunkIndex] = copyOfRange;
                chunkIndex++;
                chunksIndex++;
                packetIndex += length;
            }
        }
        totalChunkCount = chunksIndex;
    }

    private void initBlocks() {
        initBlocksSuota();
    }

    public byte[][] getBlock(int forBlock) {
        return blocks[forBlock];
    }

    /**
     * An error while closing is printed rather than thrown.
     */
    public void close() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public int getNumberOfBlocks() {
        return numberOfBlocks;
    }

    /**
     * This counts chunks for a full block; the last block may need fewer.
     */
    public int getChunksPerBlockCount() {
        return chunksPerBlockCount;
    }

    public int getTotalChunkCount() {
        return totalChunkCount;
    }
}
