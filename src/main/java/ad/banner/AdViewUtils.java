/*
 * Converts dp values to pixels and maps coroutine results to and from exceptional or
 * handler-carrying states; for failures, unwrapResult turns what wrapWithHandler builds back into
 * a failure result.
 */
package ad.banner;

import android.content.Context;

import core.ResultSupport;
import coroutines.ExceptionalResult;
import coroutines.HandledResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public class AdViewUtils {

  public static int dpToPx(Context ctx, float dp) {
    final float scale = ctx.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (int) (dp * scale + 0.5f);
  }

  // 若结果为异常状态, 则转换为失败结果, 否则原样返回
  public static final <T> Object unwrapResult(Object result, Continuation<? super T> uCont) {
    if (result instanceof ExceptionalResult) {
      Throwable throwable = ((ExceptionalResult) result).cause;
      return ResultSupport.createFailure(throwable);
    } else {
      return result;
    }
  }

  // 成功时可附带取消处理器包装结果, 失败时包装为异常状态
  public static final <T> Object wrapWithHandler(Object obj, Function1<? super Throwable, Unit> onCancelled) {
    // A null exception means obj holds a success value.
    Throwable exceptionOrNull = ResultSupport.exceptionOrNull(obj);
    if (exceptionOrNull == null) {
      return onCancelled == null ? obj : new HandledResult(obj, onCancelled);
    } else {
      return new ExceptionalResult(exceptionOrNull, false);
    }
  }

}
