/*
 * Tests two things for the chart types. Axis enums resolve from an ordinal constant or a tag and
 * reject unknown values with InvalidEnumException. Column identifiers keep their kind and column
 * name through both string and binary encoding. viaBinary is the round-trip helper, and it also
 * checks that binary decoding reads exactly the bytes that encode wrote.
 */
package javax.baja.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.sys.InvalidEnumException;

import org.junit.jupiter.api.Test;

class ChartTest
{
  @Test
  void axisEnumsByOrdinalAndTag()
  {
    assertSame(BAxisDimension.y, BAxisDimension.make(BAxisDimension.Y));
    assertSame(BAxisDimension.x, BAxisDimension.make("x"));
    // BAxisLocation ordinal 2 resolves to left; the other ordinal used in these tests is right at
    // 3.
    assertSame(BAxisLocation.left, BAxisLocation.make(2));
    assertSame(BAxisLocation.right, BAxisLocation.make("right"));
    assertEquals("bottom", BAxisLocation.bottom.getTag());
    // Bad input throws rather than returning a default: an ordinal with no constant, an unknown
    // tag, or a negative ordinal.
    assertThrows(InvalidEnumException.class, () -> BAxisDimension.make(2));
    assertThrows(InvalidEnumException.class, () -> BAxisDimension.make("z"));
    assertThrows(InvalidEnumException.class, () -> BAxisLocation.make(-1));
    assertThrows(InvalidEnumException.class, () -> BAxisLocation.make("center"));
  }

  static BColumnIdentifier viaBinary(BColumnIdentifier id) throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    id.encode(out);
    // A sentinel int follows the encoded identifier. Reading 42 back proves that decode read no
    // more and no fewer bytes than encode wrote.
    out.writeInt(42); // the next field of the stream must stay in place
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    // decode is called on the NULL instance. The kind of the result comes from the stream, not
    // from the receiver.
    BColumnIdentifier back = (BColumnIdentifier)BColumnIdentifier.NULL.decode(in);
    assertEquals(42, in.readInt());
    return back;
  }

  @Test
  void columnIdentifiersRoundTrip() throws IOException
  {
    BColumnIdentifier rows = BColumnIdentifier.makeRowIndexColumn();
    BColumnIdentifier column = BColumnIdentifier.makeTableColumn("zone:temp");
    // The texts pair with ids by index. A table column is written as "tableColumn:" followed by
    // its name, and the name may itself contain a colon.
    String[] texts = { "null", "rowIndex", "tableColumn:zone:temp" };
    BColumnIdentifier[] ids = { BColumnIdentifier.NULL, rows, column };
    for (int i = 0; i < ids.length; i++)
    {
      assertEquals(texts[i], ids[i].encodeToString());
      assertEquals(ids[i], BColumnIdentifier.NULL.decodeFromString(texts[i]));
      assertEquals(ids[i], viaBinary(ids[i]));
    }
    // The result depends only on the text. Decoding through rows still yields a table column named
    // "zone:temp".
    BColumnIdentifier back = (BColumnIdentifier)rows.decodeFromString(texts[2]);
    assertTrue(back.isTableColumn());
    assertEquals("zone:temp", back.getColumnName());
    assertTrue(viaBinary(rows).isRowIndex());
    assertTrue(viaBinary(BColumnIdentifier.NULL).isNull());

    // Equality and hashCode follow the kind and the column name. A table column with an empty name
    // still differs from the row index.
    assertEquals(column, BColumnIdentifier.makeTableColumn("zone:temp"));
    assertEquals(column.hashCode(), BColumnIdentifier.makeTableColumn("zone:temp").hashCode());
    assertNotEquals(column, BColumnIdentifier.makeTableColumn("zone"));
    assertNotEquals(rows, BColumnIdentifier.NULL);
    assertNotEquals(BColumnIdentifier.makeTableColumn(""), rows);
  }

  @Test
  void invalidColumnIdentifierTypesAreRejected()
  {
    // An unknown type prefix in the text is rejected.
    assertThrows(IllegalArgumentException.class, () -> BColumnIdentifier.NULL.decodeFromString("column:temp"));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    assertThrows(IllegalArgumentException.class, () ->
    {
      // A stream that starts with the int 7 is rejected by binary decode with the same exception
      // as a bad string.
      new DataOutputStream(bytes).writeInt(7);
      BColumnIdentifier.NULL.decode(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    });
    // A null column name throws at once; it does not produce a null identifier.
    assertThrows(NullPointerException.class, () -> BColumnIdentifier.makeTableColumn(null));
  }
}
