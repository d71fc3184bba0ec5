package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;
import androidx.room.q_2;

import converter.DateConverter;
import entity.DmsOrder;
import p1.f_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps DmsOrder objects to rows of dms_orders. The key column is `__id`, written from getId and
 * read back through setId. createdAt and deliveryDate pass through DateConverter as Long values.
 */
@SuppressWarnings("unchecked")
public final class DmsOrderDaoImpl extends DmsOrderDao {
  private final j_2 database;

  private final c_2<DmsOrder> insertionAdapter;

  private final q_2 deleteAllStatement;

  private final q_2 deleteByIdStatement;

  public DmsOrderDaoImpl(j_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2<DmsOrder>(database) {
      @Override
      public String d() {
        // Bind indexes in g() follow this column list, from 1 for __id to 8 for deliveryDate. OR
        // REPLACE overwrites a row whose key already exists instead of failing.
        return "INSERT OR REPLACE INTO `dms_orders` (`__id`,`createdAt`,`chemistId`,`chemistName`,`chemistCode`,`savedOrderJson`,`total`,`deliveryDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final f_2 statement,
          final DmsOrder entity) {
        if (entity.getId() == null) {
          statement.a0(1);
        } else {
          statement.D(1, entity.getId());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.a0(2);
        } else {
          statement.D(2, _tmp);
        }
        if (entity.getChemistId() == null) {
          statement.a0(3);
        } else {
          statement.D(3, entity.getChemistId());
        }
        if (entity.getChemistName() == null) {
          statement.a0(4);
        } else {
          statement.m(4, entity.getChemistName());
        }
        if (entity.getChemistCode() == null) {
          statement.a0(5);
        } else {
          statement.m(5, entity.getChemistCode());
        }
        if (entity.getSavedOrderJson() == null) {
          statement.a0(6);
        } else {
          statement.m(6, entity.getSavedOrderJson());
        }
        if (entity.getTotal() == null) {
          statement.a0(7);
        } else {
          statement.t(7, entity.getTotal());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(entity.getDeliveryDate());
        if (_tmp_1 == null) {
          statement.a0(8);
        } else {
          statement.D(8, _tmp_1);
        }
      }
    };
    this.deleteAllStatement = new q_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM dms_orders";
        return _query;
      }
    };
    this.deleteByIdStatement = new q_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM dms_orders where __id == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DmsOrder order) {
    this.database.b();
    this.database.c();
    try {
      this.insertionAdapter.i(order);
      this.database.u();
    } finally {
      this.database.g();
    }
  }

  /**
   * The statement taken from a() goes back through f() in finally, after g(), so it is returned
   * even when execution throws. Binding happens before c().
   */
  @Override
  public void deleteById(final Long orderId) {
    this.database.b();
    final f_2 _stmt = this.deleteByIdStatement.a();
    if (orderId == null) {
      _stmt.a0(1);
    } else {
      _stmt.D(1, orderId);
    }
    this.database.c();
    try {
      _stmt.o();
      this.database.u();
    } finally {
      this.database.g();
      this.deleteByIdStatement.f(_stmt);
    }
  }

  /**
   * Orders come back highest __id first. _statement is shared by every run of call(), and each run
   * closes only its own cursor. The statement is released in finalize() once the Callable itself
   * is collected.
   */
  @Override
  public LiveData<List<DmsOrder>> getAllOrders() {
    final String _sql = "SELECT * FROM dms_orders ORDER BY __id DESC";
    final m _statement = m.f(_sql, 0);
    return this.database.i().d(new String[]{"dms_orders"}, false, new Callable<List<DmsOrder>>() {
      @Override
      public List<DmsOrder> call() {
        final Cursor _cursor = n1.c_2.b(database, _statement, false, null);
        try {
          final List<DmsOrder> _result = new ArrayList<DmsOrder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DmsOrder _item = __readOrder(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * String columns are read without an isNull check. Numeric and date columns check first, so NULL
   * stays null instead of becoming a primitive value.
   */
  private DmsOrder __readOrder(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfChemistId = _cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfChemistName = _cursor.getColumnIndex("chemistName");
    final int _cursorIndexOfChemistCode = _cursor.getColumnIndex("chemistCode");
    final int _cursorIndexOfSavedOrderJson = _cursor.getColumnIndex("savedOrderJson");
    final int _cursorIndexOfTotal = _cursor.getColumnIndex("total");
    final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndex("deliveryDate");
    final DmsOrder _item = new DmsOrder();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final Date _tmpCreatedAt;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
      }
      _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
      _item.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfChemistId != -1) {
      final Long _tmpChemistId;
      if (_cursor.isNull(_cursorIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        _tmpChemistId = _cursor.getLong(_cursorIndexOfChemistId);
      }
      _item.setChemistId(_tmpChemistId);
    }
    if (_cursorIndexOfChemistName != -1) {
      final String _tmpChemistName;
      _tmpChemistName = _cursor.getString(_cursorIndexOfChemistName);
      _item.setChemistName(_tmpChemistName);
    }
    if (_cursorIndexOfChemistCode != -1) {
      final String _tmpChemistCode;
      _tmpChemistCode = _cursor.getString(_cursorIndexOfChemistCode);
      _item.setChemistCode(_tmpChemistCode);
    }
    if (_cursorIndexOfSavedOrderJson != -1) {
      final String _tmpSavedOrderJson;
      _tmpSavedOrderJson = _cursor.getString(_cursorIndexOfSavedOrderJson);
      _item.setSavedOrderJson(_tmpSavedOrderJson);
    }
    if (_cursorIndexOfTotal != -1) {
      final Double _tmpTotal;
      if (_cursor.isNull(_cursorIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
      }
      _item.setTotal(_tmpTotal);
    }
    if (_cursorIndexOfDeliveryDate != -1) {
      final Date _tmpDeliveryDate;
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfDeliveryDate);
      }
      _tmpDeliveryDate = DateConverter.fromTimestamp(_tmp_1);
      _item.setDeliveryDate(_tmpDeliveryDate);
    }
    return _item;
  }
}
